/*
 * Sends a click on the standard row (mallGoodsStandard) to the fragment's lookallevaluateClick,
 * the same method the other two rows call; the debouncing base class filters out repeat clicks.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StandardClickListener extends DebouncingOnClickListener {
    private final MallGoodsTopFragmentBinding binder;
    private final MallGoodsTopFragment fragment;

    StandardClickListener(MallGoodsTopFragmentBinding binder, MallGoodsTopFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.lookallevaluateClick(view);
    }
}
