/*
 * Attached by GoodsActTopFragmentBinder to the shop_good_rate view, it turns a debounced click
 * into a call to the fragment's lookShopGoodEvaluation, ignoring the clicked view.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsActTopEvaluationClickListener extends DebouncingOnClickListener
{
    final GoodsActTopFragmentBinder binder;
    final GoodsActTopFragment fragment;

    GoodsActTopEvaluationClickListener(GoodsActTopFragmentBinder binder, GoodsActTopFragment fragment)
    {
        this.binder   = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.lookShopGoodEvaluation();
    }
}
