/*
 * Debounced click listener that MyCollectGoodFragmentBinder attaches to the cart view. Each
 * accepted click calls the fragment's toCartView, and the binder is kept but never read.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartViewClickAction extends DebouncingOnClickListener {
    final MyCollectGoodFragmentBinder binder;
    final MyCollectGoodFragment fragment;

    CartViewClickAction(MyCollectGoodFragmentBinder binder, MyCollectGoodFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toCartView();
    }
}
