package com.cytadex.components.adapter.listener;

import android.view.View;

/**
 * Click on an item of an adapter's list, with the item's view type and position.
 * The same callback as the recycler lists' ItemClickListener, so either list takes it.
 */
public interface ItemClickListener extends com.cytadex.components.recycler.adapter.ItemClickListener {
    void onItemClick(View view, int viewType, int position);
}
