/*
 * Butter Knife view binder: bind casts the target to ChooseShippingAddressAct and returns a new
 * ChooseShippingAddressActBinding built from that target, the finder and the source.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class ChooseShippingAddressAct_ViewBinder implements butterknife.internal.ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object object, Object source) {
        return this.createUnbinder(finder, ((ChooseShippingAddressAct)object), source);
    }

    public Unbinder createUnbinder(Finder finder, ChooseShippingAddressAct target, Object source) {
        return new ChooseShippingAddressActBinding<>(target, finder, source);
    }
}
