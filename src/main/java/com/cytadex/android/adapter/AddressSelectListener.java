/*
 * Marks one address as the only chosen entry in the order address list, redraws the list, and
 * reports the choice to the adapter's listener if one is set.
 */
package com.cytadex.android.adapter;

import android.view.View;

import com.cytadex.domain.user.UserAddress;

/*
        * 下单页地址选择
        * */
class AddressSelectListener implements View.OnClickListener{
    final orderShippingAddressListAdapterNew adapter;
    final UserAddress address;
    AddressSelectListener(orderShippingAddressListAdapterNew adapter, UserAddress address){
        this.adapter = adapter;
        this.address = address;
    }
    @Override
    public void onClick(View v) {
        // Clearing first keeps at most one checked entry, keyed by the address id as an int.
        adapter.checkedStates.clear();
        adapter.selectedId = address.getId();
        adapter.checkedStates.put(address.getId().intValue(), true);
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onAddressSelected(address);
        }
    }
}
