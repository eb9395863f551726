/*
 * Applies a purse-info response to the payment screen behind a progress dialog: it stores the
 * purse, shows its balance, records the payment-password flag and refreshes the pay methods. A
 * failed response changes nothing.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.util.Log;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class OrderPayPurseSubscriber extends ProgressSubscriber {
    final OrderPayActivity activity;

    OrderPayPurseSubscriber(OrderPayActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handlePurse((ResponseObject<PurseInfo>) o);
    }

    public void handlePurse(ResponseObject<PurseInfo> object) {
        if (object.success && object.result != null) {
            activity.purseInfo = object.result;
            // The balance is passed as text built by joining getAmount() to an empty string.
            activity.payMethodView.setUserAmount("" + activity.purseInfo.getAmount());
            activity.whetherWithPayPwd = object.result.getWhetherWithPayPwd();
            Log.e("isPayPassword-->", "" + activity.whetherWithPayPwd);
            // This is called last, after purseInfo and the flag are set, so both are in place when
            // the refresh runs.
            activity.refreshPayMethod();
        }
    }


}
