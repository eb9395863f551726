/*
 * ButterKnife ViewBinder for HomeSupermaketHeaderView: bind casts the target to that type, and
 * bindView returns a HomeSupermaketHeaderViewUnbinder built from the view, finder and source.
 */
package com.cytadex.android.views.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSupermaketHeaderView_ViewBinder implements ViewBinder {
    public Unbinder bindView(Finder finder, final HomeSupermaketHeaderView view, Object source) {
        return new HomeSupermaketHeaderViewUnbinder<>(view, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindView(finder, (HomeSupermaketHeaderView)target, source);
    }
}
