/*
 * Butter Knife view binder for ShopOrdinaryGoodActivity: bind() casts the untyped target and
 * returns a new ShopOrdinaryGoodBinding for it as the Unbinder.
 */
package com.cytadex.android.activitys.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopOrdinaryGoodActivity_ViewBinder implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (ShopOrdinaryGoodActivity ) target, source);
    }

    public Unbinder bindActivity(Finder finder, ShopOrdinaryGoodActivity target, Object source) {
        return new ShopOrdinaryGoodBinding<>(target, finder, source);
    }
}
