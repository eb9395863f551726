/*
 * Sends a click on the evaluation row (linearEvaluatenu) to the fragment's lookallevaluateClick;
 * the debouncing base class calls doClick only for the clicks it lets through.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LinearEvaluateClickListener extends DebouncingOnClickListener {
    private final MallGoodsTopFragmentBinding binder;
    private final MallGoodsTopFragment fragment;

    LinearEvaluateClickListener(MallGoodsTopFragmentBinding binder, MallGoodsTopFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.lookallevaluateClick(view);
    }
}
