/*
 * Gives ButterKnife a typed entry point for UduiRechargeAct: bind casts the untyped target and
 * hands it to bindActivity, which returns a new UduiRechargeActBinding as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UduiRechargeAct_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (UduiRechargeAct) target, source);
    }

    public Unbinder bindActivity(Finder finder, UduiRechargeAct target, Object source) {
        return new UduiRechargeActBinding<>(target, finder, source);
    }
}
