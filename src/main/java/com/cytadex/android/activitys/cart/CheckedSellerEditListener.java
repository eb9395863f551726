/*
 * Click handler for a cart row's plus control. It forwards the row's positions, plus view and
 * checkbox state to onAddChecked, but only while the adapter is in editing mode.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class CheckedSellerEditListener implements View.OnClickListener {
    CheckedSellerEditListener(ShopCartAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        // The holder is read from the adapter when the listener is built, so the listener must be
        // created while childHolder refers to this row.
        this.holder = adapter.childHolder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.editing) {
            adapter.productActionListener.onAddChecked(groupPosition, childPosition,
                    holder.plusView, holder.checkBox.isChecked());
        }
    }

    final int childPosition;
    final ShopCartAdapter adapter;
    final int groupPosition;
    final ShopCartAdapter.ChildViewHolder holder;
}
