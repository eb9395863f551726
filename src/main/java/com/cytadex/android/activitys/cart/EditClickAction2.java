/*
 * Debounced click handler that the binder attaches to the edit text view; each accepted click is
 * forwarded to the fragment's editClick.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditClickAction2 extends DebouncingOnClickListener {
    final ShopsCarFragmentBinder binder;
    final ShopsCarFragment fragment;

    EditClickAction2(ShopsCarFragmentBinder binder, ShopsCarFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.editClick();
    }
}
