/*
 * Forwards debounced clicks on the back-to-top button to CollectGoodFragment.jumpToTop;
 * CollectGoodFragmentBinder attaches it and detaches it again in unbind.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectGoodTopClickListener extends DebouncingOnClickListener {
    final CollectGoodFragmentBinder binder;
    final CollectGoodFragment fragment;

    CollectGoodTopClickListener(CollectGoodFragmentBinder binder, CollectGoodFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.jumpToTop();
    }


}
