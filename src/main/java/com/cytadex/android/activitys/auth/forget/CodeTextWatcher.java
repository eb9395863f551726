/*
 * Forwards every text change in the verification-code field to
 * ForgetPasswordActivity.isEnabledBtnEnter, passing the onTextChanged arguments unchanged; the
 * before and after callbacks do nothing.
 */
package com.cytadex.android.activitys.auth.forget;

import android.text.Editable;
import android.text.TextWatcher;

class CodeTextWatcher implements TextWatcher {
    final ForgetPasswordActivityUnbinder binder;
    final ForgetPasswordActivity activity;

    /**
     * ForgetPasswordActivityUnbinder builds this watcher, attaches it to the code EditText and
     * removes it again in unbind.
     */
    CodeTextWatcher(ForgetPasswordActivityUnbinder unbinder, ForgetPasswordActivity target) {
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
