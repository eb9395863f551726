/*
 * Stores the user's purse info on the order-submit activity, then updates the voucher state and
 * sets up the views.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class PurseInfoSubscriber2 extends ProgressSubscriber {
    final OrderSubmitActivity activity;

    PurseInfoSubscriber2(OrderSubmitActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        ResponseObject<PurseInfo> responseObject = (ResponseObject<PurseInfo>)object;
        handlePurseInfo(responseObject);
    }

    public void handlePurseInfo(ResponseObject<PurseInfo> responseObject) {
        // Failures and null results are ignored with no message, and purseInfo keeps its previous
        // value.
        if (responseObject.success && responseObject.result != null) {
            // Set before the two calls below, which run after it. OrderSubmitSubscriber later
            // passes this object to the pay screen.
            activity.purseInfo = responseObject.result;
            activity.updateVoucherState();
            activity.setupViews();
        }
    }
}
