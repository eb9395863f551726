/*
 * Shows or masks the old and new pay password fields together as the display checkbox toggles.
 */
package com.cytadex.android.views.my;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final UpdatePayPasswordAct activity;

    PasswordVisibilityCheckedListener(final UpdatePayPasswordAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked applies HideReturnsTransformationMethod, which shows characters as typed.
        // Unchecked restores PasswordTransformationMethod, which masks them. Both fields are
        // changed on every toggle.
        if (isChecked) {
            //显示密码
            activity.editOldPassword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            activity.editNewPassword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());

        } else {
            //隐藏密码
            activity.editOldPassword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            activity.editNewPassword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

}
