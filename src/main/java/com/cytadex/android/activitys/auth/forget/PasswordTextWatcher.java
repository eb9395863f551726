/*
 * Forwards every text change in the new-password field to ForgetPasswordActivity.isEnabledBtnEnter
 * with the onTextChanged arguments; this is the same target the code-field watcher uses.
 */
package com.cytadex.android.activitys.auth.forget;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    final ForgetPasswordActivityUnbinder binder;
    final ForgetPasswordActivity activity;

    /**
     * ForgetPasswordActivityUnbinder builds this watcher, attaches it to registerEtPassword and
     * removes it in unbind.
     */
    PasswordTextWatcher(ForgetPasswordActivityUnbinder unbinder, ForgetPasswordActivity target) {
        binder = unbinder;
        activity = target;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.isEnabledBtnEnter(s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
