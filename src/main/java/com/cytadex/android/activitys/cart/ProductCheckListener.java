package com.cytadex.android.activitys.cart;

import android.view.View;

/**
 * Forwards a row's check click to the adapter's productActionListener as onProductChecked, with
 * positions and the row's holder fixed at construction.
 */
class ProductCheckListener implements View.OnClickListener {
    ProductCheckListener(ShopCartAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = adapter.childHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.productActionListener.onProductChecked(groupPosition, childPosition,
                holder.productView, holder.checkBox.isChecked());
    }

    final int childPosition;
    final ShopCartAdapter adapter;
    final int groupPosition;
    final ShopCartAdapter.ChildViewHolder holder;
}
