/*
 * Reads the server's check-code count before an order is submitted. It either opens the image-code
 * dialog or submits the order at once.
 */
package com.cytadex.android.activitys.order;

import android.util.Log;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

class CheckCodeSubscriber extends LogSubscriber {
    final OrderSubmitActivity activity;

    CheckCodeSubscriber(OrderSubmitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        ResponseObject<Integer> responseObject = (ResponseObject<Integer>)object;
        handleCheckCode(responseObject);
    }

    public void handleCheckCode(ResponseObject<Integer> responseObject) {
        // A failed response or a null result only shows the error message, and the activity's
        // count is left unchanged.
        if (!responseObject.success || responseObject.result == null) {
            ToastUtils.showShort(activity, responseObject.errorMsg);
        } else {
            activity.count = responseObject.result;
            Log.e("checkCode", activity.count + "");
            // Only a count of exactly 1 asks for an image code. Any other value, such as 0 or 2,
            // clears imageCode and submits straight away.
            if (activity.count == 1) {
                activity.imageCodeDialog.show();
            } else {
                activity.imageCode = "";
                activity.submitOrder();
            }
        }
    }
}
