/*
 * Toggles both pay-password fields between plain and masked text whenever the checkbox state
 * changes, so the two entries always share one visibility setting.
 */
package com.cytadex.android.views.my;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener {
  final SettingPayPasswordAct activity;

  PasswordVisibilityListener2(SettingPayPasswordAct activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Checked shows the characters through HideReturnsTransformationMethod; unchecked restores dot
    // masking with PasswordTransformationMethod.
    if (isChecked){
      activity.editPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      activity.editConfirmPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }else {
      activity.editPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
      activity.editConfirmPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }
}
