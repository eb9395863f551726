/*
 * Binds an XRedPackageOrderConfirmAct by creating an XRedPackageOrderConfirmActBinding from the
 * given target, finder and source, and returns it as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XRedPackageOrderConfirmAct_ViewBinder implements ViewBinder<XRedPackageOrderConfirmAct> {
    public XRedPackageOrderConfirmAct_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, XRedPackageOrderConfirmAct target, Object source) {
        return new XRedPackageOrderConfirmActBinding<>(target, finder, source);
    }
}
