package com.cytadex.android.activitys.auth.bundling;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only onTextChanged forwards to the activity, with arguments in the same order. The other two
 * callbacks do nothing.
 */
class PhoneTextWatcher implements TextWatcher {
  final BundlingPhoneActivityUnbinder binder;

  final BundlingPhoneActivity activity;

  PhoneTextWatcher(BundlingPhoneActivityUnbinder binder,
      BundlingPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    activity.isEnabledBtnEnter(p0, p1, p2, p3);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
