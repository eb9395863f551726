/*
 * Butter Knife binder for ShopsCarActivity that passes target, finder and source to a
 * CartViewUnbinder and returns it for later unbinding.
 */
package com.cytadex.android.activitys.cart;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopsCarActivity_ViewBinder implements ViewBinder<ShopsCarActivity> {
    @Override
    public Unbinder bind(Finder finder, final ShopsCarActivity target, Object source) {
        return new CartViewUnbinder<>(target, finder, source);
    }
}
