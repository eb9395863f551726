/*
 * Forwards a grid item click to ShopPhotoFragment.onShopPhotoItemClick and passes only the adapter
 * position; the clicked view and row id are not passed on.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;
import android.widget.AdapterView;

class ShopPhotoItemClickListener implements AdapterView.OnItemClickListener {
    final ShopPhotoFragmentBinding binding;
    final ShopPhotoFragment fragment;

    ShopPhotoItemClickListener(ShopPhotoFragmentBinding binding, ShopPhotoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onShopPhotoItemClick(position);
    }
}
