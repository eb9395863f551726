/*
 * Handles the picker's positive button: it closes the dialog, copies picker values into the
 * dialog's fields by pickerType, then notifies the listener.
 */
package com.cytadex.android.widget.dialog;

import android.content.DialogInterface;

class DateTimePickerConfirmListener implements DialogInterface.OnClickListener {
  final DateTimePickerDialog picker;

  DateTimePickerConfirmListener(DateTimePickerDialog picker) {
    this.picker = picker;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();

    if(this.picker.pickerType == 0){
      this.picker.saveTime();
    }else if(this.picker.pickerType == 1){
      this.picker.saveDate();
    }else if(this.picker.pickerType == 2){
      this.picker.saveDate();
      this.picker.saveTime();
    }

    this.picker.listener.onTimeSelected();
  }
}
