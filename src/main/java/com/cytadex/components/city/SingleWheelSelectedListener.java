/*
 * Click handler for the single wheel that makes a tap act as both scroll and confirm. Tapping
 * another row scrolls there over 500 ms. Tapping the current row reports it and closes the dialog.
 */
package com.cytadex.components.city;

import com.cytadex.components.city.wheel.OnWheelStopListener;
import com.cytadex.components.city.wheel.WheelView;
import com.cytadex.components.city.wheel.adapters.AbstractWheelAdapter;

class SingleWheelSelectedListener implements OnWheelStopListener {

    final SingleWheelDialog dialog;
    final WheelView wheel;
    final SingleWheelDialog.OnItemSelectedListener listener;
    final AbstractWheelAdapter adapter;

    SingleWheelSelectedListener(SingleWheelDialog dialog, WheelView wheel, SingleWheelDialog.OnItemSelectedListener listener, AbstractWheelAdapter adapter) {
        this.dialog = dialog;
        this.wheel = wheel;
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public void onItemClicked(WheelView wheelView, final int itemIndex) {

        // 点击非当前项时滚动到该项，点击当前项时确认选择并关闭
        if (itemIndex != wheel.getCurrentItem()) {
            wheel.setCurrentItem(itemIndex, true, 500);
        } else {
            // Without a listener, a tap on the current row still closes the dialog.
            if (listener != null) {
                listener.onItemSelected(adapter, itemIndex);
            }
            dialog.dismiss();
        }
    }
}
