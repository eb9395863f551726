/*
 * Builds a TimePickerView from a Builder's values and wraps it in an AlertDialog whose buttons and
 * cancel event go to one DateDialogListener. The dialog is created once in the constructor, so
 * changing the Builder afterwards does not affect it; show and dismiss just forward to it.
 */
package com.cytadex.components.widget.timepicker;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The date picker dialog: "确定" hands the chosen date to the callback, "取消" cancels.
 */
public class TimePickerDialog {

    private final AlertDialog dialog;

    /**
     * The context serves both the picker view and the dialog.
     */
    TimePickerDialog(Builder builder) {
        TimePickerView view = new TimePickerView(builder.context, builder.selectedYear, builder.selectedMonth,
                builder.selectedDay, builder.endYear, builder.endMonth, builder.endDay);
        DateDialogListener listener = new DateDialogListener(view, builder.callback);
        dialog = new AlertDialog.Builder(builder.context)
                .setView(view)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", listener)
                .setOnCancelListener(listener)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        final Context context;
        TimePickerView.HomeZipCallback callback;
        /**
         * Defaults select January 1 of the current year, since the view adds 1 to month and day,
         * and end on December 31 of it.
         */
        int selectedYear = TimePickerUtils.getCurrentYear();
        int selectedMonth = 0;
        int selectedDay = 0;
        /**
         * The year wheel ends here; the selected year is clamped into 1900..endYear.
         */
        int endYear = TimePickerUtils.getCurrentYear();
        /**
         * End month and day count from 1, unlike the selected ones, which count from 0.
         */
        int endMonth = 12;
        int endDay = 31;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectListener(TimePickerView.HomeZipCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setSelectedYear(int year) {
            this.selectedYear = year;
            return this;
        }

        /**
         * 0 is January.
         */
        public Builder setSelectedMonth(int month) {
            this.selectedMonth = month;
            return this;
        }

        /**
         * 0 is the first day of the month.
         */
        public Builder setSelectedDay(int day) {
            this.selectedDay = day;
            return this;
        }

        public Builder setEndYear(int year) {
            this.endYear = year;
            return this;
        }

        /**
         * 1 is January.
         */
        public Builder setEndMonth(int month) {
            this.endMonth = month;
            return this;
        }

        public Builder setEndDay(int day) {
            this.endDay = day;
            return this;
        }

        /**
         * Each build makes a new dialog and picker from the current values.
         */
        public TimePickerDialog build() {
            return new TimePickerDialog(this);
        }
    }
}
