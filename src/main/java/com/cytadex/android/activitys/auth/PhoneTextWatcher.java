/*
 * Forwards every change to the phone field to LoginActivity.isEnabledBtnEnter, the same method the
 * password watcher calls. beforeTextChanged and afterTextChanged do nothing.
 */
package com.cytadex.android.activitys.auth;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneTextWatcher implements TextWatcher
{
    final LoginActivityBinding binder;
    final LoginActivity activity;

    PhoneTextWatcher(LoginActivityBinding binder, LoginActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // start, before and count describe the edit. For example, typing one character at position
        // 3 gives start 3, before 0 and count 1.
        activity.isEnabledBtnEnter(s, start,
                before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }
}
