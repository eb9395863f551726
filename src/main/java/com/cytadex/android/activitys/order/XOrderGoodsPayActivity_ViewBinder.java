/*
 * ButterKnife entry point for XOrderGoodsPayActivity: bind casts the target and delegates to
 * createUnbinder, which returns an XOrderGoodsPayActivityBinding over the finder and source.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XOrderGoodsPayActivity_ViewBinder implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (XOrderGoodsPayActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder, XOrderGoodsPayActivity target, Object source) {
        return new XOrderGoodsPayActivityBinding<>(target, finder, source);
    }
}
