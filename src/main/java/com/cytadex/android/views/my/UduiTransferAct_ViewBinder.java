/*
 * Gives ButterKnife a typed entry point for UduiTransferAct: bind casts the untyped target and
 * hands it to bindActivity, which returns a new UduiTransferActBinding as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UduiTransferAct_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (UduiTransferAct) target, source);
    }

    public Unbinder bindActivity(Finder finder, UduiTransferAct target, Object source) {
        return new UduiTransferActBinding<>(target, finder, source);
    }
}
