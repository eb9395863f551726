/*
 * ButterKnife entry point for XMallGoodItemView: bind casts the target and delegates to
 * createUnbinder, which returns an XMallGoodItemViewBinding over the finder and source.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XMallGoodItemView_ViewBinder implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (XMallGoodItemView) target, source);
    }

    public Unbinder createUnbinder(Finder finder, XMallGoodItemView target, Object source) {
        return new XMallGoodItemViewBinding<>(target, finder, source);
    }
}
