/*
 * Applies the reply to an address-list request made around address selection on the order
 * confirmation screen. An empty list drops the address id and shows the empty-address button.
 * Otherwise the first entry becomes the current address, but only when the list has one entry or
 * addressTag is "tag", and freight is then requested for that address. A failed reply clears the
 * id and shows the server error.
 */
package com.cytadex.android.views.my;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.user.UserAddress;

class AddressSelectSubscriber extends LogSubscriber {
    final XRedPackageOrderConfirmAct activity;

    AddressSelectSubscriber(XRedPackageOrderConfirmAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        ResponseArray<UserAddress> response = (ResponseArray) result;
        handleSelectedAddress(response);
    }

    public void handleSelectedAddress(final ResponseArray<UserAddress> addressResponseArray) {
        if (addressResponseArray.success && addressResponseArray.result != null) {
            // When the list is empty, activity.address is not touched; only the id and the buttons
            // change.
            if (addressResponseArray.result.size() == 0) {
                activity.userAddressId = null;
                activity.btnSelectAddress.setVisibility(View.GONE);
                activity.btnEmptyAddress.setVisibility(View.VISIBLE);
            } else {
                // the tag is cleared below, so it may be null on a later call
                if (addressResponseArray.result.size() == 1 || "tag".equals(activity.addressTag)) {
                    activity.addressTag = null;
                    activity.btnEmptyAddress.setVisibility(View.GONE);
                    activity.btnSelectAddress.setVisibility(View.VISIBLE);
                    activity.address = addressResponseArray.result.get(0);
                    // Unlike the refresh handler, a newly applied address here also triggers
                    // requestFreight with its id, before the text views are filled.
                    activity.requestFreight(activity.address.getId());
                    activity.textUsername.setText(activity.address.getReceiver());
                    activity.textMobile.setText(activity.address.getMobile());
                    activity.textAddress.setText(activity.address.getAddress());
                    activity.userAddressId = activity.address.getId();
                }
            }
        } else {
            activity.userAddressId = null;
            ToastUtils.showShort(activity, addressResponseArray.errorMsg);
        }
    }
}
