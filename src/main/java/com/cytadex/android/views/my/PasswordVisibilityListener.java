/*
 * Toggles plain-text display for both password fields together whenever the checkbox changes.
 */
package com.cytadex.android.views.my;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
  final ChangePasswordAct activity;

  PasswordVisibilityListener(ChangePasswordAct activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Checked uses HideReturnsTransformationMethod, which shows characters as typed; unchecked
    // restores PasswordTransformationMethod masking. This listener always gives both fields the
    // same method.
    if (isChecked) {
      activity.editOldPassword.setTransformationMethod(
          HideReturnsTransformationMethod.getInstance());
      activity.editNewPassword.setTransformationMethod(
          HideReturnsTransformationMethod.getInstance());
    } else {
      activity.editOldPassword.setTransformationMethod(
          PasswordTransformationMethod.getInstance());
      activity.editNewPassword.setTransformationMethod(
          PasswordTransformationMethod.getInstance());
    }
  }
}
