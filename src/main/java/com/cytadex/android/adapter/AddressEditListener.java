/*
 * Handles the edit action of one address row. It opens ModifyAddressAct with that row's
 * UserAddress as the "USER_ADDRESS" extra, then closes the row's swipe menu.
 */
package com.cytadex.android.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.cytadex.android.views.my.ModifyAddressAct;
import com.cytadex.android.widget.views.SwipeMenuLayout;
import com.cytadex.domain.user.UserAddress;

class AddressEditListener implements View.OnClickListener{
    final orderShippingAddressListAdapterNew adapter;
    final SwipeMenuLayout menuLayout;
    /**
     * Fixed when the listener is created, but the address is fetched at click time, so a click
     * uses whatever item sits at this index then.
     */
    final int position;
    AddressEditListener(orderShippingAddressListAdapterNew adapter, int position, SwipeMenuLayout menu){
        this.adapter = adapter;
        this.position = position;
        menuLayout = menu;
    }
    @Override
    public void onClick(View v) {
        UserAddress userAddress = adapter.getItem(position);
        // Requires the address to have a non-null id, because toString is called on it.
        Log.d("address_ID", userAddress.getId().toString());
        Intent modifyAddressAct = new Intent(adapter.mContext,
                ModifyAddressAct.class);
        modifyAddressAct.putExtra("USER_ADDRESS", userAddress);
        Log.d("address", userAddress.toString());
        adapter.mContext.startActivity(modifyAddressAct);
        menuLayout.closeMenu();
    }
}
