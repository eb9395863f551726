/*
 * Debounced click handler that the binder attaches to the go-to-top image; each accepted click is
 * forwarded to the fragment's gotoTop.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GotoTopClickAction2 extends DebouncingOnClickListener {
    final ShopsCarFragmentBinder binder;
    final ShopsCarFragment fragment;

    GotoTopClickAction2(ShopsCarFragmentBinder binder, ShopsCarFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.gotoTop();
    }
}
