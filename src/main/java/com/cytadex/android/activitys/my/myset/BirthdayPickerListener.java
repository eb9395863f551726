/*
 * Builds a year-month-day string from the picker's three values, padding month and day to two
 * digits, and passes it to the activity's updateBirthday. Cancelling does nothing.
 */
package com.cytadex.android.activitys.my.myset;

import com.cytadex.components.widget.timepicker.TimePickerView;

class BirthdayPickerListener implements TimePickerView.HomeZipCallback {
    final UserInfoActivity activity;

    BirthdayPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(int[] ints) {
        String dateResult = ints[0] + "-";

        // Values of 9 or less get a leading zero. For example, {1990, 3, 7} gives "1990-03-07" and
        // {1990, 12, 25} gives "1990-12-25".
        if (ints[1] > 9) {
            dateResult += ints[1] + "-";
        } else {
            dateResult += "0" + ints[1] + "-";
        }

        if (ints[2] > 9) {
            dateResult += ints[2];
        } else {
            dateResult += "0" + ints[2];
        }
        activity.updateBirthday(dateResult);
    }

    @Override
    public void onCancel() {

    }
}
