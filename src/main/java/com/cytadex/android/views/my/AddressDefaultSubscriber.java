/*
 * Handles the reply to a default-address request on the red-package order confirmation screen.
 * onNext casts the raw result to a list of user addresses and passes it to handleDefaultAddress.
 * That method writes the first address into the activity's fields and views and requests freight
 * for it.
 */
package com.cytadex.android.views.my;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.user.UserAddress;

class AddressDefaultSubscriber extends LogSubscriber {
    final XRedPackageOrderConfirmAct activity;

    AddressDefaultSubscriber(XRedPackageOrderConfirmAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        ResponseArray<UserAddress> response = (ResponseArray) result;
        handleDefaultAddress(response);
    }

    public void handleDefaultAddress(final ResponseArray<UserAddress> address) {
        // A failed reply or a null list only shows the server's error message as a toast, and no
        // activity field changes.
        if (address.success && address.result != null) {
            if (address.result.size() > 0) {
                activity.btnEmptyAddress.setVisibility(View.GONE);
                activity.btnSelectAddress.setVisibility(View.VISIBLE);
                // Only the first entry is used, and any further addresses in the list are ignored.
                activity.address = address.result.get(0);
                activity.requestFreight(activity.address.getId());
                activity.textUsername.setText(activity.address.getReceiver());
                activity.textMobile.setText(activity.address.getMobile());
                activity.textAddress.setText(activity.address.getAddress());
                activity.userAddressId = activity.address.getId();
                activity.receiverMobile = activity.address.getMobile();
            } else {
                activity.btnSelectAddress.setVisibility(View.GONE);
                activity.btnEmptyAddress.setVisibility(View.VISIBLE);
            }

        } else {
            ToastUtils.showShort(activity, address.errorMsg);
        }
    }
}
