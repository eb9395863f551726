/*
 * Creates the generated MyBalanceActBinding when Butter Knife binds this activity, passing on its
 * finder and source.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBalanceAct_ViewBinder implements ViewBinder<MyBalanceAct> {
    @Override
    public Unbinder bind(Finder finder, MyBalanceAct myBalanceAct, Object source) {
        return new MyBalanceActBinding<>(myBalanceAct, finder, source);
    }
}
