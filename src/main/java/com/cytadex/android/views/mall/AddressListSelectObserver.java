/*
 * Decides which address the order confirmation screen shows after an address list arrives, based
 * on shippingTag and the activity's defaultAddress. onNext casts the response and calls
 * selectAddressFromList. An empty list or a failure clears userAddressId. Otherwise the method
 * adopts the first list entry, redisplays the defaultAddress the activity already holds, or shows
 * the empty-address button when there is none. Both display paths reset shippingTag to null, so a
 * later response goes through the empty-tag branch.
 */
package com.cytadex.android.views.mall;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.user.UserAddress;

class AddressListSelectObserver extends LogSubscriber {
    final XMallOrderConfirmActivity activity;

    AddressListSelectObserver(XMallOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        @SuppressWarnings("unchecked")
        ResponseArray<UserAddress> responseObject = (ResponseArray<UserAddress>) o;
        selectAddressFromList(responseObject);
    }

    public void selectAddressFromList(ResponseArray<UserAddress> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            if (responseObject.result.size() == 0) {
                activity.userAddressId = null;
                activity.mallConfirmorderSelectadress.setVisibility(View.GONE);
                activity.emptyadressbtn.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(activity.shippingTag)) {
                    // A non-empty tag adopts the first entry when the list has one element or the
                    // tag equals "tag". For example, tag "x" with three entries changes nothing,
                    // while tag "tag" with three entries takes index 0.
                    if (responseObject.result.size() == 1 || activity.shippingTag.equals("tag")) {
                        Log.e("tag", "tag");
                        activity.shippingTag = null;
                        activity.emptyadressbtn.setVisibility(View.GONE);
                        activity.mallConfirmorderSelectadress.setVisibility(View.VISIBLE);
                        // Only index 0 is used; any later entries are ignored.
                        activity.defaultAddress = responseObject.result.get(0);
                        activity.mallConfirmorderUname.setText(activity.defaultAddress.getReceiver());
                        activity.mallConfirmorderUtelphone.setText(activity.defaultAddress.getMobile());
                        activity.mallConfirmorderAdress.setText(activity.defaultAddress.getAddress());
                        activity.userAddressId = activity.defaultAddress.getId();
                        activity.adapter.setAddress(activity.defaultAddress);
                    }
                } else {
                    // With no tag, the list content is not read at all. A null defaultAddress
                    // shows the empty-address button even though the server returned entries.
                    if (activity.defaultAddress == null) {
                        Log.e("666", "666");
                        activity.userAddressId = null;
                        activity.mallConfirmorderSelectadress.setVisibility(View.GONE);
                        activity.emptyadressbtn.setVisibility(View.VISIBLE);
                    } else {
                        Log.e("777", "777");
                        Log.e("777", "777");
                        activity.shippingTag = null;
                        activity.emptyadressbtn.setVisibility(View.GONE);
                        activity.mallConfirmorderSelectadress.setVisibility(View.VISIBLE);
                        activity.mallConfirmorderUname.setText(activity.defaultAddress.getReceiver());
                        activity.mallConfirmorderUtelphone.setText(activity.defaultAddress.getMobile());
                        activity.mallConfirmorderAdress.setText(activity.defaultAddress.getAddress());
                        activity.userAddressId = activity.defaultAddress.getId();
                        Log.e("address_Id", activity.defaultAddress.getId().toString());
                        activity.adapter.setAddress(activity.defaultAddress);
                    }
                }
            }
        } else {
            // As in AddressListRefreshObserver, failure clears the id before errorMsg is shown.
            activity.userAddressId = null;
            ToastUtils.showShort(activity, responseObject.errorMsg);
        }
    }
}
