/*
 * Opens ShopActivity for the tapped shop in the fragment's list, passing the shop's Integer id
 * under "SHOP_ID_EXTRA".
 */
package com.cytadex.android.activitys.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class ShopItemClickListener2 implements AdapterView.OnItemClickListener {
    final ShopFragment fragment;

    ShopItemClickListener2(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Adapter indexes exclude list headers, so the header count is subtracted. With two
        // headers, a tap at position 2 reads item 0, and taps at positions 0 or 1 give negative
        // values and are ignored.
        int justPosition = position - fragment.listView.getHeaderViewsCount();

        if (justPosition < 0)
            return;

        // The tap is dropped when there is no adapter, no item at that index, or an item without
        // an id.
        if (fragment.listAdapter == null
                || fragment.listAdapter.getItem(justPosition) == null
                || fragment.listAdapter.getItem(justPosition).id == null) {
            return;
        }

        Integer shopId = fragment.listAdapter.getItem(justPosition).id;

        if (shopId != null) {
            Intent intent = new Intent(fragment.getActivity(), ShopActivity.class);
            intent.putExtra("SHOP_ID_EXTRA", shopId);
            fragment.startActivity(intent);
        }
    }
}
