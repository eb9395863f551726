/*
 * Toggles both password fields of SetLoginPassActivity together when the checkbox changes. Checked
 * shows plain text through HideReturnsTransformationMethod, and unchecked masks the text with
 * PasswordTransformationMethod.
 */
package com.cytadex.android.activitys.auth.forget;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final SetLoginPassActivity activity;

    PasswordVisibilityListener(SetLoginPassActivity target) {
        activity = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {//显示密码
            // Both fields always change together, so the password and its confirmation are never
            // shown in different ways.
            activity.editPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.editConfirmPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.editPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.editConfirmPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
