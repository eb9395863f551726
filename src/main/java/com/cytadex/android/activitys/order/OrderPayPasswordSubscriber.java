/*
 * Records on the payment screen whether the user has a payment password set, read from a
 * purse-info response; a failed response or a null result leaves the flag unchanged.
 */
package com.cytadex.android.activitys.order;

import android.util.Log;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class OrderPayPasswordSubscriber extends LogSubscriber {
    final OrderPayActivity activity;

    OrderPayPasswordSubscriber(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handlePurseInfo((ResponseObject<PurseInfo>) o);
    }

    public void handlePurseInfo(ResponseObject<PurseInfo> object) {
        if (object.success && object.result != null) {
            // Only the flag is copied; unlike the purse subscriber, this one leaves the balance
            // and the pay-method view untouched.
            activity.whetherWithPayPwd = object.result.getWhetherWithPayPwd();
            Log.e("isPayPassword111-->", "" + activity.whetherWithPayPwd);
        }
    }
}
