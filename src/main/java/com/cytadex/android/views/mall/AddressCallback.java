/*
 * Fills the order confirmation screen from a single-address response. A success with a result
 * hides emptyadressbtn and shows the address panel. It copies the receiver, mobile and address
 * text, stores the id on the activity, and passes the address to the adapter before it loads purse
 * info. Otherwise it clears the adapter's address and toasts errorMsg.
 */
package com.cytadex.android.views.mall;

import android.util.Log;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.UserAddress;

class AddressCallback extends LogSubscriber {
    private final MallOrderCarConfirmActivity activity;

    AddressCallback(MallOrderCarConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        ResponseObject<UserAddress> response = (ResponseObject<UserAddress>) data;

        handleAddress(response);
    }

    public void handleAddress(ResponseObject<UserAddress> response) {

        if (response.success && response.result != null) {
            UserAddress address = response.result;
            activity.emptyadressbtn.setVisibility(View.GONE);
            activity.mallConfirmorderSelectadress.setVisibility(View.VISIBLE);

            activity.mallConfirmorderUname.setText(address.getReceiver());
            activity.mallConfirmorderUtelphone.setText(address.getMobile());
            activity.mallConfirmorderAdress.setText(address.getAddress());
            activity.addressId = address.getId();
            // getId() must be non-null here, because toString() is called on it directly.
            Log.e("address_Id", address.getId().toString());
            activity.adapter.setAddress(address);
            // Runs last, after addressId and the adapter's address have been updated.
            activity.loadPurseInfo();
        } else {

            // This branch covers both a failed response and a successful one whose result is null.
            activity.adapter.setAddress(null);

            ToastUtils.showShort(activity, response.errorMsg);
        }
    }
}
