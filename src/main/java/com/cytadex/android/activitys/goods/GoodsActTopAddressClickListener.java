/*
 * Attached by GoodsActTopFragmentBinder to the goods_shop_address view, it turns a debounced click
 * into a call to the fragment's onBtnAddressClick, ignoring the clicked view.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsActTopAddressClickListener extends DebouncingOnClickListener
{
    final GoodsActTopFragmentBinder binder;
    final GoodsActTopFragment fragment;

    GoodsActTopAddressClickListener(GoodsActTopFragmentBinder binder, GoodsActTopFragment fragment)
    {
        this.binder   = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.onBtnAddressClick();
    }
}
