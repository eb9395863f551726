package com.cytadex.components.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;
    final BaseRecyclerAdapter.ViewHolder holder;
    final int position;

    ItemClickListener(BaseRecyclerAdapter adapter1, BaseRecyclerAdapter.ViewHolder holder1, int position1) {
        adapter = adapter1;
        holder = holder1;
        position = position1;
    }

    @Override
    public void onClick(View v) {
        // Reads the adapter's current listener on each click, so replacing it needs no rebinding.
        // Clicks are ignored while it is null.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(holder, position);
        }
    }
}
