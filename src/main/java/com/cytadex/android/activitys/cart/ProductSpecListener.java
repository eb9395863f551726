/*
 * Click handler that forwards a row's positions and its edit text view to the adapter's
 * productActionListener as onProductEdited.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class ProductSpecListener implements View.OnClickListener {
    ProductSpecListener(ShopCartAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        // The holder is taken from adapter.childHolder at construction, so it is the row the
        // adapter was binding at that moment.
        this.holder = adapter.childHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.productActionListener.onProductEdited(groupPosition, childPosition,
                holder.editText);
    }

    final int childPosition;
    final ShopCartAdapter adapter;
    final int groupPosition;
    final ShopCartAdapter.ChildViewHolder holder;
}
