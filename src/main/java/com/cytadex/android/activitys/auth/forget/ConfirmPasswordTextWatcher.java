/*
 * Keeps SetLoginPassActivity's confirm button enabled only while the confirmation field and
 * editPayPassword both hold text, checked again on every change to the confirmation.
 */
package com.cytadex.android.activitys.auth.forget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Same as PasswordTextWatcher2 for the confirmation field.
 */
class ConfirmPasswordTextWatcher implements TextWatcher {
    final SetLoginPassActivity activity;

    ConfirmPasswordTextWatcher(SetLoginPassActivity target) {
        activity = target;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only emptiness counts, not whether the two texts match: "abc" here and "xyz" in
        // editPayPassword enable the button, and an empty editPayPassword keeps it off.
        activity.btnConfirm.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(activity.editPayPassword.getText()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
