/*
 * Turns a click on the bank card delete button into a call to BindBankCardAct.onBtnDeleteClick
 * with the clicked view; DebouncingOnClickListener ignores repeat clicks that land before it
 * resets.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindBankCardDeleteClick extends DebouncingOnClickListener{
    final BindBankCardActBinding binder;
    final BindBankCardAct activity;
    BindBankCardDeleteClick(BindBankCardActBinding binder,BindBankCardAct activity){
        super();
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.onBtnDeleteClick(view);
    }
}
