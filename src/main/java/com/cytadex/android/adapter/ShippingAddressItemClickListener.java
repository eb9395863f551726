/*
 * Passes the address bound to a shipping address row to the adapter listener's onAddressClick when
 * the row is tapped. A tap while no listener is set is ignored.
 */
package com.cytadex.android.adapter;

import android.view.View;

import com.cytadex.domain.user.UserAddress;

class ShippingAddressItemClickListener implements View.OnClickListener {
    final ShippingAddressListAdapter adapter;
    final UserAddress address;

    ShippingAddressItemClickListener(ShippingAddressListAdapter adapter, UserAddress address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onAddressClick(address);
        }
    }
}
