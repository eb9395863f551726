/*
 * Attached by GoodsActTopFragmentBinder to goods_shop_call, it turns a click, debounced by the
 * base class, into a call to the fragment's onBtnPhoneClick.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsActTopPhoneClickListener extends DebouncingOnClickListener
{
    final GoodsActTopFragmentBinder binder;
    final GoodsActTopFragment fragment;

    GoodsActTopPhoneClickListener(GoodsActTopFragmentBinder binder, GoodsActTopFragment fragment)
    {
        this.binder   = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.onBtnPhoneClick();
    }
}
