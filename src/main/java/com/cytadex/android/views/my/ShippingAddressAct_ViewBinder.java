/*
 * Gives ButterKnife a typed entry point for ShippingAddressAct: bind casts the untyped target and
 * passes it to bindActivity, which returns a new ShippingAddressActBinding as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippingAddressAct_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (ShippingAddressAct) target, source);
    }

    public Unbinder bindActivity(Finder finder, ShippingAddressAct target, Object source) {
        return new ShippingAddressActBinding<>(target, finder, source);
    }
}
