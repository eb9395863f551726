/*
 * ButterKnife view binder for BindUserPhoneActivity. createUnbinder reads Resources and the Theme
 * from the source's context and passes them, along with target, finder and source, to
 * BindUserPhoneActivityBinding. This matches the class's @BindDrawable and @BindInt fields.
 */
package com.cytadex.android.activitys.my.myset;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindUserPhoneActivity_ViewBinder implements ViewBinder<BindUserPhoneActivity> {
    @Override
    public Unbinder bind(Finder finder, BindUserPhoneActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, BindUserPhoneActivity target, Object source) {
        Resources res = finder.getContext(source).getResources();
        Resources.Theme theme = finder.getContext(source).getTheme();
        return new BindUserPhoneActivityBinding<>(target, finder, source, res, theme);
    }
}
