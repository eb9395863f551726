/*
 * ButterKnife entry point for ForgetPasswordOneTypeActivity. bind casts the target and returns a
 * new ForgetPasswordOneTypeActivityBinder for it and the source, which serves as the Unbinder; no
 * Resources are passed.
 */
package com.cytadex.android.activitys.auth.forget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPasswordOneTypeActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object view) {
        return bindActivity(finder, (ForgetPasswordOneTypeActivity) target, view);
    }

    public Unbinder bindActivity(Finder finder, ForgetPasswordOneTypeActivity target, Object view) {
        return new ForgetPasswordOneTypeActivityBinder<>(target, finder, view);
    }

}
