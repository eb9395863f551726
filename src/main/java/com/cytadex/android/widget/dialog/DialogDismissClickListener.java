/*
 * Button handler for the date-time picker: it first notifies the owner's listener through
 * onCancel, then dismisses the dialog whose button was clicked.
 */
package com.cytadex.android.widget.dialog;

import android.content.DialogInterface;

class DialogDismissClickListener implements DialogInterface.OnClickListener
{
    final DateTimePickerDialog owner;

    DialogDismissClickListener(DateTimePickerDialog dateTimePickerDialog)
    {
        owner = dateTimePickerDialog;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        owner.listener.onCancel();
        dialog.dismiss();
    }
}
