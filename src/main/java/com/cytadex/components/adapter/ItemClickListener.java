/*
 * Click handler for one recycler row, holding the holder and the position captured at bind time.
 * It reads the adapter's listener on each click, so clearing the listener later stops delivery
 * without rebinding.
 */
package com.cytadex.components.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;
    final BaseRecyclerAdapter.ViewHolder holder;
    final int position;

    ItemClickListener(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(holder, position);
        }
    }
}
