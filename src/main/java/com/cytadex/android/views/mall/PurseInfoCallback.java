/*
 * Stores the purse info on MallOrderCarConfirmActivity, passes it to the adapter as the user's
 * vouchers and sets the adapter on listView again so that the list is rebuilt. The progress dialog
 * is handed to the ProgressSubscriber base.
 */
package com.cytadex.android.views.mall;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class PurseInfoCallback extends ProgressSubscriber {
    private final MallOrderCarConfirmActivity activity;

    PurseInfoCallback(MallOrderCarConfirmActivity activity, Dialog progressDialog) {
        super(progressDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        ResponseObject<PurseInfo> response = (ResponseObject<PurseInfo>) data;

        handlePurseInfo(response);
    }

    public void handlePurseInfo(ResponseObject<PurseInfo> response) {

        // A failed response or a null result leaves purseInfo and the list unchanged.
        if (response.success && response.result != null) {
            activity.purseInfo = response.result;

            activity.adapter.setUserVouchers(activity.purseInfo);
            activity.listView.setAdapter(activity.adapter);
        }
    }
}
