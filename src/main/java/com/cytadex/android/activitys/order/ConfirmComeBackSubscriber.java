/*
 * Handles the server reply to confirming that goods were sent back. A failure shows the server
 * message, and a success closes the status screen and shows a confirmation toast.
 */
package com.cytadex.android.activitys.order;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class ConfirmComeBackSubscriber extends LogSubscriber<Response> {
    final ReturnGoodStatusActivity activity;

    ConfirmComeBackSubscriber(ReturnGoodStatusActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNext(Response response) {
        onConfirmComeBack(response);
    }

    /*确认寄回*/
    public void onConfirmComeBack(Response r) {
        if (!r.success) {
            ToastUtils.showShort(activity, r.errorMsg);
        } else {
            // The activity is finished before the toast, and the toast still uses it as its
            // context.
            activity.finish();
            ToastUtils.showShort(activity, "确认寄回!");
        }
    }
}
