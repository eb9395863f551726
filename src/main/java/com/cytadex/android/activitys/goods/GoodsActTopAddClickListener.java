/*
 * Attached by GoodsActTopFragmentBinder to goods_btn_adding, it turns a click, debounced by the
 * base class, into a call to the fragment's onBtnAddClick.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsActTopAddClickListener extends DebouncingOnClickListener
{
    final GoodsActTopFragmentBinder binder;
    final GoodsActTopFragment fragment;

    GoodsActTopAddClickListener(GoodsActTopFragmentBinder binder, GoodsActTopFragment fragment)
    {
        this.binder   = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.onBtnAddClick();
    }
}
