/*
 * The Butter Knife hook for RegisterSuccessActivity: bind casts the target and builds a
 * RegisterSuccessBinding, which looks up the title bar and wires the enter button. The returned
 * Unbinder undoes both.
 */
package com.cytadex.android.activitys.auth;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterSuccessActivity_ViewBinder implements ViewBinder {

    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return bindRegisterSuccessActivity(finder, (RegisterSuccessActivity)target, source);
    }

    public Unbinder bindRegisterSuccessActivity(Finder finder, RegisterSuccessActivity target, Object source) {
        return new RegisterSuccessBinding<>(target, finder, source);
    }
}
