/*
 * Handles the server reply to cancelling a goods return on the return-goods status screen. A
 * failure shows the server message, and a success closes the screen and confirms with a toast.
 */
package com.cytadex.android.activitys.order;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class CancelReturnGoodSubscriber extends LogSubscriber {

    final ReturnGoodStatusActivity activity;

    CancelReturnGoodSubscriber(ReturnGoodStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object r) {
        onCancelReturn((Response) r);
    }

    //退货取消
    public void onCancelReturn(Response r) {
        if (!r.success) {
            ToastUtils.showShort(activity, r.errorMsg);
        } else {
            // finish only schedules the close, so the activity is still usable as the toast's
            // context on the next line.
            activity.finish();
            ToastUtils.showShort(activity, "取消退货成功！");
        }
    }

}
