/*
 * Attached by GoodsActTopFragmentBinder to goods_btn_buy, it turns a click, debounced by the base
 * class, into a call to the fragment's onBtnBuyClick.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsActTopBuyClickListener extends DebouncingOnClickListener
{
    final GoodsActTopFragmentBinder binder;
    final GoodsActTopFragment fragment;

    GoodsActTopBuyClickListener(GoodsActTopFragmentBinder binder, GoodsActTopFragment fragment)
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
