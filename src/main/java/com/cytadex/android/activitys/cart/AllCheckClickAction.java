/*
 * Debounced click handler, created by OldShopsCarBinder for the select-all checkbox, that forwards
 * each accepted tap to the activity's allCheckClick method.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllCheckClickAction extends DebouncingOnClickListener {
    final OldShopsCarBinder binder;
    final OldShopsCarActivity activity;

    AllCheckClickAction(OldShopsCarBinder binder, OldShopsCarActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.allCheckClick();
    }
}
