/*
 * Reports every edit of the password field to the activity's isEnabledBtnEnter, passing the raw
 * onTextChanged arguments. The before and after hooks do nothing.
 */
package com.cytadex.android.activitys.auth.register;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    final RegisterActivityBinding binding;
    final RegisterActivity target;

    PasswordTextWatcher(RegisterActivityBinding binding, RegisterActivity registerActivity) {
        this.binding = binding;
        this.target = registerActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The code field's watcher runs the same check, so a change to either input re-runs it.
        this.target.isEnabledBtnEnter(s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
