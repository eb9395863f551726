/*
 * Gives ButterKnife a typed entry point for ShoppingAdressActivity: bind casts the untyped target
 * and hands it to bindActivity, which returns a new ShoppingAdressActBinding as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingAdressActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (ShoppingAdressActivity) target, source);
    }

    public Unbinder bindActivity(Finder finder, ShoppingAdressActivity target, Object source) {
        return new ShoppingAdressActBinding<>(target, finder, source);
    }
}
