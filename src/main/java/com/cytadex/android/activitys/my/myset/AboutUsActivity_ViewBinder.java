/*
 * ButterKnife view binder for AboutUsActivity: bind forwards to createUnbinder, which builds an
 * AboutUsActivityBinding from the target, finder and source and returns it as the Unbinder.
 */
package com.cytadex.android.activitys.my.myset;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
    @Override
    public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, AboutUsActivity target, Object source) {
        return new AboutUsActivityBinding<>(target, finder, source);
    }
}
