/*
 * Butter Knife view binder for ShopHotGoodActivity: bind() casts the untyped target and returns a
 * new ShopHotGoodBinding for it as the Unbinder.
 */
package com.cytadex.android.activitys.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopHotGoodActivity_ViewBinder implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (ShopHotGoodActivity ) target, source);
    }

    public Unbinder bindActivity(Finder finder, ShopHotGoodActivity target, Object source) {
        return new ShopHotGoodBinding<>(target, finder, source);
    }
}
