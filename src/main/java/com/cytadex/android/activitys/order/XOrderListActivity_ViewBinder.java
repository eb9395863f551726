/*
 * ButterKnife entry point for XOrderListActivity: bind casts the target and delegates to
 * createUnbinder, which returns an OrderListActivityBinder over the finder and source.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XOrderListActivity_ViewBinder implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (XOrderListActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder, XOrderListActivity target, Object source) {
        return new OrderListActivityBinder<>(target, finder, source);
    }
}
