/*
 * Debounced click handler bound to the go-to-top image by OldShopsCarBinder; each accepted tap
 * calls the activity's gotoTop.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GotoTopClickAction extends DebouncingOnClickListener {
    final OldShopsCarBinder binder;
    final OldShopsCarActivity activity;

    GotoTopClickAction(OldShopsCarBinder binder, OldShopsCarActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.gotoTop();
    }
}
