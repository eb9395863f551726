/*
 * ButterKnife entry point for ForgetPasswordActivity. bind casts the target, gets Resources from
 * the Finder's context for the source and returns a ForgetPasswordActivityUnbinder built from
 * them, which the caller later uses to unbind.
 */
package com.cytadex.android.activitys.auth.forget;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPasswordActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (ForgetPasswordActivity) target,source);
    }

    public Unbinder bindActivity(Finder finder, ForgetPasswordActivity target, Object view) {
        Resources res = finder.getContext(view).getResources();
        return new ForgetPasswordActivityUnbinder<>(target, finder, view, res);
    }

}
