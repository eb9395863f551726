/*
 * Butter Knife view binder: bind casts the target to CashWithdrawAct and returns a new
 * CashWithdrawActBinding built from the target, the finder and the source.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class CashWithdrawAct_ViewBinder implements butterknife.internal.ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object object, Object source) {
        return this.createUnbinder(finder, ((CashWithdrawAct)object), source);
    }

    public Unbinder createUnbinder(Finder finder, CashWithdrawAct target, Object source) {
        return new CashWithdrawActBinding<>(target, finder, source);
    }
}
