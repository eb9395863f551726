/*
 * Text watcher the binder adds to the phone field; on each edit it forwards the change arguments
 * to the activity's isEnabledBtnEnter, and it leaves the before and after callbacks empty.
 */
package com.cytadex.android.activitys.auth.forget;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneTextWatcher implements TextWatcher {
  final ForgetPasswordOneTypeActivityBinder binder;
  final ForgetPasswordOneTypeActivity activity;
  PhoneTextWatcher(ForgetPasswordOneTypeActivityBinder binder, ForgetPasswordOneTypeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    // Called on every edit, after the text has already changed.
    activity.isEnabledBtnEnter(sequence, start, before, count);
  }
  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
  }
  @Override
  public void afterTextChanged(Editable editable) {
  }
}
