/*
 * Gives ButterKnife a typed entry point for WithdrawRecordAct: bind casts the untyped target and
 * hands it to bindActivity, which returns a new WithdrawRecordBinder as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawRecordAct_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (WithdrawRecordAct) target, source);
    }

    public Unbinder bindActivity(Finder finder, WithdrawRecordAct target, Object source) {
        return new WithdrawRecordBinder<>(target, finder, source);
    }
}
