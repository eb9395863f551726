/*
 * Handles the reply to the automatic cancellation that OrderDetailSubscriber2 sends when a pending
 * order's countdown has already run out.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.view.View;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

/**
 * 倒数过期
 */
class CountdownExpireSubscriber extends ProgressSubscriber<Response> {
    final OrderDetailSubscriber2 parent;
    CountdownExpireSubscriber(OrderDetailSubscriber2 parent, Dialog progressBar) {
        super(progressBar);
        this.parent = parent;
    }

    @Override
    public void onNext(Response t) {
        handleExpireResult(t);
    }

    public void handleExpireResult(Response response) {
        // The countdown texts are hidden before the result is checked, so they disappear whether
        // or not the cancel succeeded.
        parent.activity.textHour1.setVisibility(View.GONE);
        parent.activity.textMinute.setVisibility(View.GONE);
        parent.activity.textSecond.setVisibility(View.GONE);
        parent.activity.textClose.setVisibility(View.GONE);

        if(!response.success) {
            ToastUtils.showShort(parent.activity, response.errorMsg);
        } else {
            // A successful cancel reloads the order so the screen shows its new status.
            parent.activity.loadOrderDetail();
        }
    }
}
