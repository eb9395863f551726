package com.cytadex.android.adapter.type;

import android.view.View;
import android.widget.AdapterView;

class ShopGoodTypeExpListItemClickListener implements AdapterView.OnItemClickListener {
    final ShopGoodTypeExpListAdapter adapter;
    final int groupPosition;

    ShopGoodTypeExpListItemClickListener(ShopGoodTypeExpListAdapter adapter, int groupPosition) {

        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // The child is found by the category id of this group. Nothing happens without a listener
        // or when the child at position is null.
        if (adapter.itemListener != null && adapter.childrenMap.get(adapter.categories.get(groupPosition).getId()).get(position) != null) {
            adapter.itemListener.onItemSelected(adapter.childrenMap.get(adapter.categories.get(groupPosition).getId()).get(position),groupPosition,position);
            // Set only after the listener has been called with the child and both positions.
            adapter.currentPosition = position;
        }

    }
}
