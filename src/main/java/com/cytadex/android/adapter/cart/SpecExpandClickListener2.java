/*
 * Passes a row's item index and its spec TextView to the adapter's spec-expand listener when the
 * expand icon is tapped. The icon is visible only in edit mode, for valid items that have a
 * feature value.
 */
package com.cytadex.android.adapter.cart;

import android.view.View;

/**
 * 编辑模式下 - 规格展开
 */
class SpecExpandClickListener2 implements View.OnClickListener {

    final ShopCartAdapter2 adapter;

    final int position;

    final ShopCartAdapter2.CartItemHolder holder;

    SpecExpandClickListener2(ShopCartAdapter2 adapter, int position, ShopCartAdapter2.CartItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        adapter.specExpandListener.onSpecExpand(position, holder.specText);
    }
}
