/*
 * Done-button handler for the single-wheel dialog that reports the wheel's current index, together
 * with the adapter, to the listener and then dismisses the dialog.
 */
package com.cytadex.components.city;

import android.view.View;

import com.cytadex.components.city.wheel.WheelView;
import com.cytadex.components.city.wheel.adapters.AbstractWheelAdapter;

class SingleDoneClickListener implements View.OnClickListener {

    final SingleWheelDialog dialog;
    final WheelView wheel;
    final SingleWheelDialog.OnItemSelectedListener listener;
    final AbstractWheelAdapter adapter;

    SingleDoneClickListener(SingleWheelDialog dialog, WheelView wheel, SingleWheelDialog.OnItemSelectedListener listener, AbstractWheelAdapter adapter) {
        this.dialog = dialog;
        this.wheel = wheel;
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final int itemIndex = wheel.getCurrentItem();
        // Nothing is reported when the adapter has no items, because the index would point at no
        // row; the dialog still closes.
        if (listener != null && adapter.getItemsCount() > 0) {
            listener.onItemSelected(adapter, itemIndex);
        }
        dialog.dismiss();
    }
}
