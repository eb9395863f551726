/*
 * Handles the address list response for the shipping address screen. It first runs the
 * session-expiry check, then either fills the adapter and hides the empty view, or shows a toast
 * and the empty view. When the first address is not marked default, one entry is promoted to
 * default.
 */
package com.cytadex.android.views.my;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.user.UserAddress;

import java.util.List;

/**
 * Subscriber class to listen address list response.
 */
class AddressListSubscriber2 extends LogSubscriber {

    final ShippingAddressAct activity;

    AddressListSubscriber2(final ShippingAddressAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleAddressList((ResponseArray) o);
    }

    public void handleAddressList(ResponseArray<UserAddress> response) {
        activity.checkSessionIDExpire(response);
        // Only a failure with no result takes this branch; a failure that still carries a
        // non-empty list falls through to the next branch and is shown.
        if (!response.success && response.result == null) {
            ToastUtils.showShort(activity, response.errorMsg);
            activity.rlAdressEmptyView.setVisibility(View.VISIBLE);
        } else if (response.result != null && response.result.size() > 0) {
            final List<UserAddress> addressList = response.result;
            activity.addressAdapter.setItems(addressList);
            // A null or "0" flag on the first entry counts as having no default. In that case the
            // entry at the activity's chosen index is set to "1" and passed to setDefaultAddress.
            if (addressList.get(0).getIsDefault() == null || addressList.get(0).getIsDefault().equals("0")) {
                int index = activity.findDefaultAddressIndex();
                addressList.get(index).setIsDefault("1");
                activity.setDefaultAddress(addressList.get(index));
            }
            activity.rlAdressEmptyView.setVisibility(View.GONE);
        } else {
            ToastUtils.showReplacing(activity, "未设置收货地址，请添加");
            activity.rlAdressEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
