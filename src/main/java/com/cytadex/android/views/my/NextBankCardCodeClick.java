/*
 * Debounced listener for the code button that calls NextBankCardAct.onCodeClick, so quick repeat
 * taps do not reach it twice.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextBankCardCodeClick extends DebouncingOnClickListener{
    final  NextBankCardActBinding binder;
    final NextBankCardAct activity;
    NextBankCardCodeClick(NextBankCardActBinding binder,NextBankCardAct activity){
        super();
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.onCodeClick();
    }
}
