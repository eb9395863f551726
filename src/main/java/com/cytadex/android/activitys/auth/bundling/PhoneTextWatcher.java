/*
 * Passes text changes in the phone field to BundlingPhoneActivity.isEnabledBtnEnter, which updates
 * the delete icon and the next button on every edit.
 */
package com.cytadex.android.activitys.auth.bundling;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneTextWatcher implements TextWatcher {
  final BundlingPhoneActivityUnbinder binder;

  final BundlingPhoneActivity activity;

  PhoneTextWatcher(BundlingPhoneActivityUnbinder binder,
      BundlingPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The arguments are passed in watcher order (start, before, count) into parameters named
    // start, count and after. The activity reads only the field text, not these values.
    activity.isEnabledBtnEnter(s, start, before, count);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
