/*
 * Passes each change to the phone field on to RegisterOneTypeActivity's isEnabledBtnEnter with the
 * unmodified onTextChanged arguments. The other two TextWatcher callbacks do nothing.
 */
package com.cytadex.android.activitys.auth.register;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneTextWatcher implements TextWatcher {
    final RegisterOneTypeActivityBinding binding;
    final RegisterOneTypeActivity target;

    PhoneTextWatcher(RegisterOneTypeActivityBinding binding, RegisterOneTypeActivity registerOneTypeActivity) {
        this.binding = binding;
        this.target = registerOneTypeActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged fires while the text is changing, so s already holds the new text when the
        // check runs.
        this.target.isEnabledBtnEnter(s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
