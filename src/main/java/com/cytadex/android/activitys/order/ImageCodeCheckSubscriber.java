/*
 * Handles the server reply to the image-code check while paying. On failure it toasts the error.
 * Otherwise it stores the returned flag on the activity, then either shows the image-code dialog
 * or moves straight on to the pay-password check.
 */
package com.cytadex.android.activitys.order;

import android.util.Log;

import com.cytadex.android.widget.dialog.GetImageCodeDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

/**
 * 检查图形验证码订阅
 */
class ImageCodeCheckSubscriber extends LogSubscriber {
    final OrderBuyActivity activity;

    ImageCodeCheckSubscriber(OrderBuyActivity activity) {
        this.activity = activity;

    }


    @Override
    public void onNext(Object response) {
        handleCheckCode((ResponseObject<Integer>) response);
    }

    public void handleCheckCode(ResponseObject<Integer> result) {
        // A successful reply with a null result counts as a failure and toasts errorMsg.
        if (!result.success || result.result == null) {

            ToastUtils.showShort(activity, result.errorMsg);
        } else {
            activity.pendingFlag = result.result.intValue();
            Log.e("checkCode", activity.pendingFlag + "");
            // Flag 1 means an image code is needed first; the dialog receives the activity as both
            // of its arguments.
            if (activity.pendingFlag == 1) {
                activity.imageCodeDialog = new GetImageCodeDialog(activity, activity);
                activity.imageCodeDialog.show();
            } else {
                // Any other flag sets imageCode to an empty string before checkPayPassword runs.
                activity.imageCode = "";
                activity.checkPayPassword();
            }
        }
    }
}
