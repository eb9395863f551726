package com.cytadex.android.adapter;

import android.view.View;

import com.cytadex.domain.user.UserAddress;

/**
 * Forwards the bound address to onAddressDelete, which opens the edit screen. A click with no
 * listener set is ignored.
 */
class ShippingAddressEditClickListener implements View.OnClickListener {
    final ShippingAddressListAdapter adapter;
    final UserAddress address;

    ShippingAddressEditClickListener(ShippingAddressListAdapter adapter, UserAddress address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null)
            adapter.listener.onAddressDelete(address);
    }
}
