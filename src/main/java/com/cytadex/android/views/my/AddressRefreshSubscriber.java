/*
 * Re-applies the delivery address on the order confirmation screen after the address list is
 * refreshed. The result depends on three inputs: the size of the reply's list, the activity's
 * addressTag, and whether the activity already holds an address. None of these paths requests
 * freight, unlike the default and select handlers.
 */
package com.cytadex.android.views.my;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.user.UserAddress;

class AddressRefreshSubscriber extends LogSubscriber {
    final XRedPackageOrderConfirmAct activity;

    AddressRefreshSubscriber(XRedPackageOrderConfirmAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        ResponseArray<UserAddress> response = (ResponseArray<UserAddress>) result;
        handleAddressRefresh(response);
    }

    public void handleAddressRefresh(final ResponseArray<UserAddress> address) {
        // On failure or a null list, userAddressId is cleared as well as the error being shown, so
        // the screen no longer holds an address id.
        if (address.success && address.result != null) {
            // An empty list means there is no saved address. The id is dropped and the
            // empty-address button replaces the select button, but activity.address itself is
            // kept.
            if (address.result.size() == 0) {
                activity.userAddressId = null;
                activity.btnSelectAddress.setVisibility(View.GONE);
                activity.btnEmptyAddress.setVisibility(View.VISIBLE);
            } else {
                // With a non-empty tag, the first address is taken only when the list has exactly
                // one entry or the tag equals "tag". Any other tag with several addresses changes
                // nothing and leaves the tag set for the next refresh.
                if (!TextUtils.isEmpty(activity.addressTag)) {
                    if (address.result.size() == 1 || activity.addressTag.equals("tag")) {
                        Log.e("tag", "tag");
                        // Clearing the tag here sends the next refresh to the else branch, which
                        // rebuilds the views from the address chosen now.
                        activity.addressTag = null;
                        activity.btnEmptyAddress.setVisibility(View.GONE);
                        activity.btnSelectAddress.setVisibility(View.VISIBLE);
                        activity.address = address.result.get(0);
                        activity.textUsername.setText(activity.address.getReceiver());
                        activity.textMobile.setText(activity.address.getMobile());
                        activity.textAddress.setText(activity.address.getAddress());
                        activity.userAddressId = activity.address.getId();
                    }
                } else {
                    // Without a tag the list contents are not read at all. The views are rebuilt
                    // from activity.address, and a null address shows the empty-address state even
                    // though the server returned addresses.
                    if (activity.address == null) {
                        Log.e("666", "666");
                        activity.userAddressId = null;
                        activity.btnSelectAddress.setVisibility(View.GONE);
                        activity.btnEmptyAddress.setVisibility(View.VISIBLE);
                    } else {
                        Log.e("777", "777");
                        activity.addressTag = null;
                        activity.btnEmptyAddress.setVisibility(View.GONE);
                        activity.btnSelectAddress.setVisibility(View.VISIBLE);
                        activity.textUsername.setText(activity.address.getReceiver());
                        activity.textMobile.setText(activity.address.getMobile());
                        activity.textAddress.setText(activity.address.getAddress());
                        activity.userAddressId = activity.address.getId();
                        Log.e("address_Id", activity.address.getId().toString());
                    }
                }
            }
        } else {
            activity.userAddressId = null;
            ToastUtils.showShort(activity, address.errorMsg);
        }
    }
}
