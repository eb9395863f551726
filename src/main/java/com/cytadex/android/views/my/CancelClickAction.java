/*
 * Debounced click listener that MyCollectGoodFragmentBinder attaches to the cancel button. Each
 * accepted click calls the fragment's onCancelClick, and taps in quick succession are dropped by
 * the base class.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickAction extends DebouncingOnClickListener {
    final MyCollectGoodFragmentBinder binder;
    final MyCollectGoodFragment fragment;

    CancelClickAction(MyCollectGoodFragmentBinder binder, MyCollectGoodFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onCancelClick();
    }

}
