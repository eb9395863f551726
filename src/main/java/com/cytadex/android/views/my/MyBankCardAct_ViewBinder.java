/*
 * Creates the generated MyBankCardActBinding when Butter Knife binds this activity, passing on its
 * finder and source.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBankCardAct_ViewBinder implements ViewBinder<MyBankCardAct> {
    @Override
    public Unbinder bind(Finder finder, MyBankCardAct myBankCardAct, Object source) {
        return new MyBankCardActBinding<>(myBankCardAct, finder, source);
    }
}
