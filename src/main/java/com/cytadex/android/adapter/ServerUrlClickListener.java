/*
 * Click handler for one server URL row. It passes the row view, the holder's current layout
 * position and the URL at the position captured at bind time to the adapter's listener, and
 * ignores the click while no listener is set.
 */
package com.cytadex.android.adapter;

import android.view.View;

class ServerUrlClickListener implements View.OnClickListener {
    final ServerUrlAdapter adapter;
    final ServerUrlAdapter.ServerUrlViewHolder holder;
    final int position;

    ServerUrlClickListener(ServerUrlAdapter adapter, ServerUrlAdapter.ServerUrlViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null)
            adapter.listener.onItemClick(holder.itemView, holder.getLayoutPosition(), adapter.urls.get(position));
    }
}
