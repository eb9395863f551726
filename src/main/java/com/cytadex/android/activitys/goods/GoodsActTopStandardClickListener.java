/*
 * Attached by GoodsActTopFragmentBinder to the goods_btn_add view, it turns a debounced click into
 * the fragment's onBtnBuyClick, the same handler as the buy button.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsActTopStandardClickListener extends DebouncingOnClickListener
{
    final GoodsActTopFragmentBinder binder;
    final GoodsActTopFragment fragment;

    GoodsActTopStandardClickListener(GoodsActTopFragmentBinder binder, GoodsActTopFragment fragment)
    {
        this.binder   = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.onBtnBuyClick();
    }
}
