/*
 * Reads the user's purse info while a progress dialog is shown. It stores the voucher figure as
 * the activity's maxVouchers and then asks the activity to refresh its voucher display.
 */
package com.cytadex.android.views.my;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class PurseInfoSubscriber3 extends ProgressSubscriber {
    final XRedPackageOrderConfirmAct activity;

    PurseInfoSubscriber3(XRedPackageOrderConfirmAct activity, Dialog progressDialog) {
        super(progressDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        handlePurseInfo((ResponseObject<PurseInfo>) response);
    }

    public void handlePurseInfo(ResponseObject<PurseInfo> purseInfoResponseObject) {
        // The session check sees every reply, successful or not.
        activity.checkSessionIDExpire(purseInfoResponseObject);
        if (purseInfoResponseObject.success && purseInfoResponseObject.result != null) {
            // A null voucher value keeps the previous maxVouchers, but updateVouchers still runs.
            // A failed reply skips both and shows no message.
            if (purseInfoResponseObject.result.vouchers != null) {
                activity.maxVouchers = purseInfoResponseObject.result.vouchers;
            }
            activity.updateVouchers();
        }
    }
}
