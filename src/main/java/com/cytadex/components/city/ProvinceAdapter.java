/*
 * Wheel adapter whose row count and labels come from the dialog's copied provinces list, read on
 * demand by index.
 */
package com.cytadex.components.city;

import android.content.Context;

import com.cytadex.components.city.wheel.adapters.AbstractWheelAdapter;

class ProvinceAdapter extends AbstractWheelAdapter {

    final CityPickerDialog dialog;

    ProvinceAdapter(CityPickerDialog dialog, Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.dialog = dialog;
    }

    @Override
    public int getItemsCount() {
        return dialog.provinces.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return dialog.provinces.get(index).areaName;
    }
}
