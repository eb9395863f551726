/*
 * Shows the first address of an address-list response on the order confirmation screen, in the
 * same way as a single address, and then loads purse info. A successful empty list clears the
 * adapter's address and toasts a prompt to add an address. It also swaps the address panel for
 * emptyadressbtn. A failed response or a null result only clears the adapter's address, with no
 * toast and no change to the views.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.user.UserAddress;

class AddressListCallback extends LogSubscriber {
    private final MallOrderCarConfirmActivity activity;

    AddressListCallback(MallOrderCarConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        ResponseArray<UserAddress> response = (ResponseArray<UserAddress>) data;

        handleAddresses(response);
    }

    public void handleAddresses(ResponseArray<UserAddress> response) {

        if (response.success && response.result != null) {
            if (response.result.size() > 0) {
                activity.emptyadressbtn.setVisibility(View.GONE);
                activity.mallConfirmorderSelectadress.setVisibility(View.VISIBLE);
                // The first element is taken as the default, so the order of the list from the
                // server decides which address is used.
                UserAddress defaultAddress = response.result.get(0);
                UserAddress address = defaultAddress;
                activity.mallConfirmorderUname.setText(address.getReceiver());
                activity.mallConfirmorderUtelphone.setText(address.getMobile());
                activity.mallConfirmorderAdress.setText(address.getAddress());
                activity.addressId = address.getId();
                activity.adapter.setAddress(address);
                activity.loadPurseInfo();
            } else {
                activity.adapter.setAddress(null);
                ToastUtils.showReplacing(activity, "未设置收货地址，请添加");
                activity.mallConfirmorderSelectadress.setVisibility(View.GONE);
                activity.emptyadressbtn.setVisibility(View.VISIBLE);
            }
        } else {
            // Unlike the empty-list case, the panel and emptyadressbtn keep whatever visibility
            // they had.
            activity.adapter.setAddress(null);
        }
    }
}
