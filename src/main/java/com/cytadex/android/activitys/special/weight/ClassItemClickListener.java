/*
 * Click handler for one class label. It marks its stored position as selected in the popup, then
 * posts an IndexHolder with that position on the default EventBus.
 */
package com.cytadex.android.activitys.special.weight;

import android.view.View;

import com.cytadex.android.event.IndexHolder;

class ClassItemClickListener implements View.OnClickListener {
    final SpecialClassPopup popup;
    final int position;

    ClassItemClickListener(SpecialClassPopup popup, int position) {
        this.popup = popup;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Selection is updated before the event is posted, so the popup's state already reflects
        // this tap when the event goes out.
        popup.selectItem(position);
        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexHolder(position));
    }
}
