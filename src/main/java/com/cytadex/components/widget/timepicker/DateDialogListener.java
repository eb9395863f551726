/*
 * One listener for both dialog buttons and the cancel event, reporting to the callback it was
 * given.
 */
package com.cytadex.components.widget.timepicker;

import android.content.DialogInterface;

/**
 * The date picker's buttons: positive reports the date, negative and back cancel.
 */
class DateDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    final TimePickerView view;
    final TimePickerView.HomeZipCallback callback;

    DateDialogListener(TimePickerView view, TimePickerView.HomeZipCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null callback makes every button only close the dialog.
        if (callback == null) {
            return;
        }
        // Positive sends {year, month 1-12, day} from the wheels; any other button counts as a
        // cancel.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            callback.onTimeSet(view.getDate());
        } else {
            callback.onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
