/*
 * Handles a refreshed address list on the order confirmation screen by choosing between the
 * address panel and the empty-address button and updating the activity's address fields. onNext
 * casts the response and calls refreshAddressList. Whether shippingTag is empty decides which
 * branch runs. The displayed receiver, mobile, address and id are read from the activity's
 * selectedAddress, so it must be non-null whenever a non-empty list reaches a branch that reads
 * it.
 */
package com.cytadex.android.views.mall;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.user.UserAddress;

class AddressListRefreshObserver extends LogSubscriber {
    final XMallOrderConfirmActivity activity;

    AddressListRefreshObserver(XMallOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        @SuppressWarnings("unchecked")
        ResponseArray<UserAddress> responseObject = (ResponseArray<UserAddress>) o;
        refreshAddressList(responseObject);
    }

    public void refreshAddressList(ResponseArray<UserAddress> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            // An empty list clears userAddressId, so no earlier id remains once the empty-address
            // button is shown.
            if (responseObject.result.size() == 0) {
                activity.userAddressId = null;
                activity.mallConfirmorderSelectadress.setVisibility(View.GONE);
                activity.emptyadressbtn.setVisibility(View.VISIBLE);
            } else {
                // With a non-empty shippingTag, only a list of exactly one entry updates the
                // screen. Two or more entries leave the panel, texts and id as they were.
                if (!TextUtils.isEmpty(activity.shippingTag)) {
                    if (responseObject.result.size() == 1) {
                        activity.emptyadressbtn.setVisibility(View.GONE);
                        activity.mallConfirmorderSelectadress.setVisibility(View.VISIBLE);
                        // defaultAddress takes the single list entry, while the texts, id and
                        // adapter below read selectedAddress.
                        activity.defaultAddress = responseObject.result.get(0);
                        activity.mallConfirmorderUname.setText(activity.selectedAddress.getReceiver());
                        activity.mallConfirmorderUtelphone.setText(activity.selectedAddress.getMobile());
                        activity.mallConfirmorderAdress.setText(activity.selectedAddress.getAddress());
                        activity.userAddressId = activity.selectedAddress.getId();
                        activity.adapter.setAddress(activity.selectedAddress);
                    }
                } else {
                    Log.e("777", "777");
                    activity.emptyadressbtn.setVisibility(View.GONE);
                    activity.mallConfirmorderSelectadress.setVisibility(View.VISIBLE);
                    activity.mallConfirmorderUname.setText(activity.selectedAddress.getReceiver());
                    activity.mallConfirmorderUtelphone.setText(activity.selectedAddress.getMobile());
                    activity.mallConfirmorderAdress.setText(activity.selectedAddress.getAddress());
                    activity.userAddressId = activity.selectedAddress.getId();
                    Log.e("address_Id", activity.selectedAddress.getId().toString());
                    activity.adapter.setAddress(activity.selectedAddress);
                    // Only this branch calls refreshFreight after setAddress.
                    activity.adapter.refreshFreight();
                }
            }
        } else {
            // On failure the id is cleared as well as the message shown, whereas
            // AddressListObserver keeps its state in the same case.
            activity.userAddressId = null;
            ToastUtils.showShort(activity, responseObject.errorMsg);
        }
    }
}
