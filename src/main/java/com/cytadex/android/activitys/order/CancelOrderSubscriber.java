/*
 * Handles the server's reply to an order cancellation started by CancelOrderClickListener, and
 * reaches the activity through that listener.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

class CancelOrderSubscriber extends ProgressSubscriber<Response> {

    final CancelOrderClickListener parent;

    CancelOrderSubscriber(CancelOrderClickListener parent, Dialog progressBar) {
        super(progressBar);
        this.parent = parent;
    }

    @Override
    public void onNext(Response t) {
        handleCancelResult(t);
    }

    public void handleCancelResult(Response response) {
        // On failure the server's errorMsg is toasted and the cancel dialog stays open. On success
        // a fixed confirmation is toasted, cancelDialog is dismissed and the activity finishes,
        // which closes the detail screen.
        if (!response.success) {
            ToastUtils.showShort(parent.activity, response.errorMsg);
        } else {
            ToastUtils.showShort(parent.activity, "取消订单成功！");
            parent.activity.cancelDialog.dismiss();
            parent.activity.finish();
        }
    }
}
