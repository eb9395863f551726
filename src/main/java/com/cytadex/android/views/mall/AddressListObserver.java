/*
 * Takes a successful address-list response and makes its first entry the default delivery address
 * on the order confirmation screen. onNext casts the emitted object and passes it to
 * updateAddressList. That method writes into fields of the held activity: the default address,
 * userAddressId, receiverMobile, three text views and the adapter's address. It also switches
 * between the address panel and the empty-address button.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.user.UserAddress;

class AddressListObserver extends LogSubscriber {
    final XMallOrderConfirmActivity activity;

    AddressListObserver(XMallOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        @SuppressWarnings("unchecked")
        ResponseArray<UserAddress> responseObject = (ResponseArray<UserAddress>) object;
        updateAddressList(responseObject);
    }

    public void updateAddressList(ResponseArray<UserAddress> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            if (responseObject.result.size() > 0) {
                activity.emptyadressbtn.setVisibility(View.GONE);
                activity.mallConfirmorderSelectadress.setVisibility(View.VISIBLE);
                // The first element wins. For a list of three addresses, index 0 becomes the
                // default and the other two are not read.
                activity.defaultAddress = responseObject.result.get(0);
                activity.mallConfirmorderUname.setText(activity.defaultAddress.getReceiver());
                activity.mallConfirmorderUtelphone.setText(activity.defaultAddress.getMobile());
                activity.mallConfirmorderAdress.setText(activity.defaultAddress.getAddress());
                activity.userAddressId = activity.defaultAddress.getId();
                activity.receiverMobile = activity.defaultAddress.getMobile();
                activity.adapter.setAddress(activity.defaultAddress);
            } else {
                activity.emptyadressbtn.setVisibility(View.VISIBLE);
                activity.mallConfirmorderSelectadress.setVisibility(View.GONE);
            }
        } else {
            // A failed response, or a success with a null result, leaves every address field and
            // panel as it was and only shows errorMsg.
            ToastUtils.showShort(activity, responseObject.errorMsg);
        }
    }
}
