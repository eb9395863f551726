/*
 * ButterKnife ViewBinder for SuperMarketActivity: bind casts the target to that type, and bindView
 * returns a SuperMarketActivityUnbinder for the activity, finder and source.
 */
package com.cytadex.android.views.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuperMarketActivity_ViewBinder implements ViewBinder {
    public Unbinder bindView(Finder finder, final SuperMarketActivity view, Object source) {
        return new SuperMarketActivityUnbinder<>(view, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindView(finder, (SuperMarketActivity)target, source);
    }
}
