/*
 * Gives ButterKnife a typed entry point for UpdateBankCardAct: bind casts the untyped target and
 * hands it to bindActivity, which returns a new UpdateBankCardActBinding as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateBankCardAct_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (UpdateBankCardAct) target, source);
    }

    public Unbinder bindActivity(Finder finder, UpdateBankCardAct target, Object source) {
        return new UpdateBankCardActBinding<>(target, finder, source);
    }
}
