/*
 * Gives ButterKnife a typed entry point for WithdrawDetailAct: bind casts the untyped target and
 * hands it to bindActivity, which returns a new WithdrawDetailBinder as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawDetailAct_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (WithdrawDetailAct) target, source);
    }

    public Unbinder bindActivity(Finder finder, WithdrawDetailAct target, Object source) {
        return new WithdrawDetailBinder<>(target, finder, source);
    }
}
