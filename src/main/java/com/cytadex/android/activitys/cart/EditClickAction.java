/*
 * Debounced click handler bound to the edit text view by OldShopsCarBinder; each accepted tap
 * calls the activity's editClick.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditClickAction extends DebouncingOnClickListener {
    final OldShopsCarBinder binder;
    final OldShopsCarActivity activity;

    EditClickAction(OldShopsCarBinder binder, OldShopsCarActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.editClick();
    }
}
