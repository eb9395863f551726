/*
 * Wheel adapter whose row count and labels come from the dialog's shared counties list, so each
 * redraw shows whatever that list holds at the time.
 */
package com.cytadex.components.city;

import android.content.Context;

import com.cytadex.components.city.wheel.adapters.AbstractWheelAdapter;

class CountyAdapter extends AbstractWheelAdapter {

    final CityPickerDialog dialog;

    CountyAdapter(CityPickerDialog dialog, Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.dialog = dialog;
    }

    @Override
    public int getItemsCount() {
        return dialog.counties.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return dialog.counties.get(index).areaName;
    }
}
