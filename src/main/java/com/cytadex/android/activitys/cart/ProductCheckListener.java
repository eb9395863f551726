package com.cytadex.android.activitys.cart;

import android.view.View;

/**
 * Forwards a row's check click to the adapter's productActionListener as onProductChecked, with
 * positions fixed at construction.
 */
class ProductCheckListener implements View.OnClickListener {
    ProductCheckListener(ShopCartAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        adapter.productActionListener.onProductChecked(groupPosition, childPosition,
                adapter.childHolder.productView, adapter.childHolder.checkBox.isChecked());
    }

    final int childPosition;
    final ShopCartAdapter adapter;
    final int groupPosition;
}
