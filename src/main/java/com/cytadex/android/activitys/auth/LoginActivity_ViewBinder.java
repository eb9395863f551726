/*
 * The Butter Knife entry point for LoginActivity: bind casts the target and returns a
 * LoginActivityBinding built from the finder and the source.
 */
package com.cytadex.android.activitys.auth;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder {

    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return bindLoginActivity(finder, (LoginActivity)target, source);
    }

    public Unbinder bindLoginActivity(Finder finder, LoginActivity target, Object source) {
        return new LoginActivityBinding<>(target, finder, source);
    }
}
