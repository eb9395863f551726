/*
 * Keeps SetLoginPassActivity's confirm button enabled only while the watched password field and
 * editConfirmPayPassword both hold text, checked again on every change.
 */
package com.cytadex.android.activitys.auth.forget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the confirm button of SetLoginPassActivity once the password and its confirmation both
 * hold text.
 */
class PasswordTextWatcher2 implements TextWatcher {
    final SetLoginPassActivity activity;

    PasswordTextWatcher2(SetLoginPassActivity target) {
        activity = target;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the watched field's new text, and the other field is read live at each change, so
        // with editConfirmPayPassword empty the button stays off whatever is typed here; matching
        // texts are not required.
        activity.btnConfirm.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(activity.editConfirmPayPassword.getText()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
