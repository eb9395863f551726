/*
 * Debounced click handler that the binder attaches to the select-all checkbox; each accepted click
 * is forwarded to the fragment's allCheckClick.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllCheckClickAction2 extends DebouncingOnClickListener {
    final ShopsCarFragmentBinder binder;
    final ShopsCarFragment fragment;

    AllCheckClickAction2(ShopsCarFragmentBinder binder, ShopsCarFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.allCheckClick();
    }
}
