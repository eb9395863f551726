/*
 * Re-bounds the month and day wheels through updateRanges whenever the year or month wheel changes
 * value.
 */
package com.cytadex.components.widget.timepicker;

import android.widget.NumberPicker;

class DateChangeListener implements NumberPicker.OnValueChangeListener {
    final TimePickerView view;

    DateChangeListener(TimePickerView view) {
        this.view = view;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        view.updateRanges();
    }
}
