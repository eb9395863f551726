/*
 * Handles the server reply to a refund cancellation. On failure it shows the error message and
 * leaves the screen open; on success it shows a confirmation and finishes the activity it reaches
 * through the click listener.
 */
package com.cytadex.android.activitys.order;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class CancelRefundSubscriber extends LogSubscriber {
    final CancelRefundClickListener clickListener;

    CancelRefundSubscriber(CancelRefundClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onNext(Object r) {
        // The cast expects a Response; any other emitted type throws ClassCastException.
        onCancelRefund((Response) r);
    }

    public void onCancelRefund(Response r) {
        if (!r.success) {
            ToastUtils.showShort(clickListener.activity, r.errorMsg);
            // Returning here keeps the screen open, so the user can tap cancel again.
            return;
        }
        ToastUtils.showShort(clickListener.activity, "取消退款成功");
        clickListener.activity.finish();
    }
}
