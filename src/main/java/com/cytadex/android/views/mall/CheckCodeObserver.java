/*
 * Handles an integer check result that chooses between showing imageCodeDialog and submitting the
 * order at once. onNext casts the response and calls handleCheckCode, which stores the result in
 * the activity's shopAddressId. A value of 1 shows the dialog. Any other non-null value clears
 * imgCode and calls submitOrder with the goods' activityId.
 */
package com.cytadex.android.views.mall;

import android.util.Log;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

class CheckCodeObserver extends LogSubscriber {
    final XMallOrderConfirmActivity activity;

    CheckCodeObserver(XMallOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        @SuppressWarnings("unchecked")
        ResponseObject<Integer> responseObject = (ResponseObject<Integer>) o;
        handleCheckCode(responseObject);
    }

    public void handleCheckCode(ResponseObject<Integer> responseObject) {
        // The block is entered only when success is set. A null result then does
        // nothing and shows no message.
        if (responseObject.success) {
            activity.shopAddressId = responseObject.result;
            if (activity.shopAddressId != null) {
                Log.e("checkCode", "" + String.valueOf(activity.shopAddressId));
                // For example, a result of 1 opens the dialog and submits nothing here, while a
                // result of 0 or 2 submits immediately.
                if (activity.shopAddressId == 1) {
                    activity.imageCodeDialog.show();
                } else {
                    activity.imgCode = "";
                    // Both branches make the same call, so submitOrder receives activityId whether
                    // it is null, zero or any other value.
                    if (activity.goods.product.activityId != null && activity.goods.product.activityId != 0) {
                        activity.submitOrder(activity.goods.product.activityId);
                    } else {
                        activity.submitOrder(activity.goods.product.activityId);
                    }
                }
            }
        } else {
            ToastUtils.showShort(activity, responseObject.errorMsg);
        }
    }
}
