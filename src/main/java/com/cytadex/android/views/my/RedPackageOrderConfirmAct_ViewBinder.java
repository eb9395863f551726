/*
 * Butter Knife binder that, on each bind call, passes target, finder and source to a new
 * RedPackageOrderConfirmActUnbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPackageOrderConfirmAct_ViewBinder implements ViewBinder<RedPackageOrderConfirmAct> {
    @Override
    public Unbinder bind(Finder finder, RedPackageOrderConfirmAct target, Object source) {
        return new RedPackageOrderConfirmActUnbinder<>(target, finder, source);
    }
}
