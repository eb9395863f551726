/*
 * Done-button handler that maps each wheel's current index to the matching item in the dialog's
 * lists. It passes the three items to the picked listener when one was given, then dismisses the
 * dialog.
 */
package com.cytadex.components.city;

import android.view.View;

import com.cytadex.components.city.beans.City;
import com.cytadex.components.city.beans.County;
import com.cytadex.components.city.beans.Province;

class ConfirmClickListener implements View.OnClickListener {

    final CityPickerDialog dialog;
    final CityPickerDialog.OnPickedListener listener;

    ConfirmClickListener(CityPickerDialog dialog, CityPickerDialog.OnPickedListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {

            // 如果省/市/区没有任何目录
            Province province = dialog.provinces.size() > 0 ? dialog.provinces.get(dialog.provinceWheel.getCurrentItem()) : null;
            City city = dialog.cities.size() > 0 ? dialog.cities.get(dialog.cityWheel.getCurrentItem()) : null;
            County area = dialog.counties.size() > 0 ? dialog.counties.get(dialog.countyWheel.getCurrentItem()) : null;

            listener.onPicked(province, city, area);
        }
        dialog.dismiss();
    }
}
