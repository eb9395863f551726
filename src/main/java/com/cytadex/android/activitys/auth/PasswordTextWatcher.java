/*
 * Watches the password field and sends each text change, with all four positions, to
 * LoginActivity.isEnabledBtnEnter. The phone field calls the same method, so either field can
 * change whether login is enabled.
 */
package com.cytadex.android.activitys.auth;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher
{
    final LoginActivityBinding binder;
    final LoginActivity activity;

    PasswordTextWatcher(LoginActivityBinding binder, LoginActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count)
    {
        // This runs on every edit, including clearing the field, when s is empty and count is 0.
        activity.isEnabledBtnEnter(s, start, before, count);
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
