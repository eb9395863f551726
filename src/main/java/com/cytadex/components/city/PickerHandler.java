/*
 * Applies the delayed wheel changes on the handler's thread. A province change reloads cities,
 * then loads counties from the new first city. A city change reloads counties only. Each wheel it
 * touches is redrawn and reset to its first row.
 */
package com.cytadex.components.city;

import android.os.Handler;
import android.os.Message;

class PickerHandler extends Handler {

    final CityPickerDialog dialog;

    PickerHandler(CityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive after the dialog has closed are dropped, so hidden wheels are not
        // refreshed.
        if (!dialog.isShowing()) {
            return;
        }
        switch (msg.what) {
            // 省份改变
            case 11:
                dialog.cities.clear();
                dialog.cities.addAll(dialog.provinces.get(msg.arg1).cities);
                // The list is refilled before the wheel is invalidated, so the adapter sees the
                // new cities when the rows are rebuilt.
                dialog.cityWheel.invalidateWheel(true);
                dialog.cityWheel.setCurrentItem(0, false);
                dialog.counties.clear();
                dialog.counties.addAll(dialog.cities.get(0).counties);
                dialog.countyWheel.invalidateWheel(true);
                dialog.countyWheel.setCurrentItem(0, false);
                break;

            // 城市改变
            case 12:
                dialog.counties.clear();
                dialog.counties.addAll(dialog.cities.get(msg.arg1).counties);
                dialog.countyWheel.invalidateWheel(true);
                dialog.countyWheel.setCurrentItem(0, false);
                break;

            default:
                break;
        }
    }
}
