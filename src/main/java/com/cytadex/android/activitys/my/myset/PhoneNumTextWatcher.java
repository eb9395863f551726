/*
 * After each edit, hands the current texts of the phone number, image code and phone code fields
 * to updateConfirmButton, which decides the confirm button.
 */
package com.cytadex.android.activitys.my.myset;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the confirm button from all three fields after each edit.
 */
class PhoneNumTextWatcher implements TextWatcher {
  final BindUserPhoneActivity activity;

  PhoneNumTextWatcher(BindUserPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Every field is read afresh rather than using s, so the result is the same whichever of the
    // three fields changed.
    activity.updateConfirmButton(activity.etBindPhoneNum.getText().toString(), activity.etImgAuthCode.getText().toString(), activity.etPhoneCode.getText().toString());
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
