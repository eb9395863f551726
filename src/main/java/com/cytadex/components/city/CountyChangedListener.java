/*
 * Reacts to the city wheel moving by posting a city-changed message (what 12) that carries the new
 * city index to the dialog's handler after 50 ms.
 */
package com.cytadex.components.city;

import android.os.Message;

import com.cytadex.components.city.wheel.OnWheelChangedListener;
import com.cytadex.components.city.wheel.WheelView;

class CountyChangedListener implements OnWheelChangedListener {

    final CityPickerDialog dialog;

    CountyChangedListener(CityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // 12: 城市改变
        dialog.handler.removeMessages(12);
        final Message msg = Message.obtain();
        msg.what = 12;
        msg.arg1 = newValue;
        dialog.handler.sendMessageDelayed(msg, 50);
    }
}
