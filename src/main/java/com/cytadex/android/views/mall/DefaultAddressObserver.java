/*
 * Applies a single default-address response to the order confirmation screen. onNext casts the
 * response and calls updateDefaultAddress. That method stores the address as the activity's
 * defaultAddress and shows its receiver, mobile and address text. It then copies the id and mobile
 * into userAddressId and receiverMobile before handing the address to the adapter.
 */
package com.cytadex.android.views.mall;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.UserAddress;

class DefaultAddressObserver extends LogSubscriber {
    final XMallOrderConfirmActivity activity;

    DefaultAddressObserver(XMallOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        @SuppressWarnings("unchecked")
        ResponseObject<UserAddress> responseObject = (ResponseObject<UserAddress>) o;
        updateDefaultAddress(responseObject);
    }

    public void updateDefaultAddress(ResponseObject<UserAddress> responseObject) {
        // Unlike the list observers, this path never changes panel visibility. A failure or null
        // result only shows errorMsg and keeps the previous address and id.
        if (responseObject.success && responseObject.result != null) {
            activity.defaultAddress = responseObject.result;
            activity.mallConfirmorderUname.setText(activity.defaultAddress.getReceiver());
            activity.mallConfirmorderUtelphone.setText(activity.defaultAddress.getMobile());
            activity.mallConfirmorderAdress.setText(activity.defaultAddress.getAddress());
            activity.userAddressId = activity.defaultAddress.getId();
            activity.receiverMobile = activity.defaultAddress.getMobile();
            activity.adapter.setAddress(activity.defaultAddress);
        } else {
            ToastUtils.showShort(activity, responseObject.errorMsg);
        }
    }
}
