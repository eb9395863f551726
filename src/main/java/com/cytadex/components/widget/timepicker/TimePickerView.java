package com.cytadex.components.widget.timepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Three wheels, year, month and day, up to an end date; the day wheel follows the month's length.
 */
public class TimePickerView extends LinearLayout {

    /**
     * Told the chosen date as {year, month (1-12), day}, or that the picker was cancelled.
     */
    public interface HomeZipCallback {
        void onTimeSet(int[] date);

        void onCancel();
    }

    static final int FIRST_YEAR = 1900;

    final NumberPicker yearPicker;
    final NumberPicker monthPicker;
    final NumberPicker dayPicker;
    private final int endYear;
    private final int endMonth;
    private final int endDay;

    /**
     * The selected month and day count from 0; the end month and day from 1.
     */
    TimePickerView(Context context, int year, int month, int day, int endYear, int endMonth, int endDay) {
        super(context);
        setOrientation(HORIZONTAL);
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        yearPicker.setMinValue(FIRST_YEAR);
        yearPicker.setMaxValue(endYear);
        yearPicker.setValue(Math.max(FIRST_YEAR, Math.min(endYear, year)));
        monthPicker.setMinValue(1);
        DateChangeListener listener = new DateChangeListener(this);
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        updateRanges();
        monthPicker.setValue(month + 1);
        updateRanges();
        dayPicker.setValue(day + 1);
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /**
     * Keeps the month and day wheels inside the chosen year and month and before the end date.
     */
    void updateRanges() {
        boolean endYearChosen = yearPicker.getValue() == endYear;
        monthPicker.setMaxValue(endYearChosen ? endMonth : 12);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean endMonthChosen = endYearChosen && monthPicker.getValue() == endMonth;
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(endMonthChosen ? Math.min(days, endDay) : days);
    }

    int[] getDate() {
        return new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()};
    }
}
