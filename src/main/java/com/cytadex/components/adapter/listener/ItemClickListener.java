package com.cytadex.components.adapter.listener;

import android.view.View;

/**
 * Click on an item of an adapter's list, with the item's view type and position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int viewType, int position);
}
