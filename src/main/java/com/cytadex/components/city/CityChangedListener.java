/*
 * Reacts to the province wheel moving by posting a delayed province-changed message (what 11) that
 * carries the new province index to the dialog's handler.
 */
package com.cytadex.components.city;

import android.os.Message;

import com.cytadex.components.city.wheel.OnWheelChangedListener;
import com.cytadex.components.city.wheel.WheelView;

class CityChangedListener implements OnWheelChangedListener {

    final CityPickerDialog dialog;

    CityChangedListener(CityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // 11: 省份改变
        dialog.handler.removeMessages(11);
        final Message msg = Message.obtain();
        msg.what = 11;
        msg.arg1 = newValue;
        dialog.handler.sendMessageDelayed(msg, 50);
    }
}
