/*
 * Handles the result of the automatic cancel request that OrderDetailSubscriber sends for an
 * unpaid order whose payment deadline has passed. It reaches the screen through the
 * OrderDetailSubscriber that created it. It clears the countdown, then either shows the server's
 * error or reloads the order.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.app.Dialog;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

class AutoCancelSubscriber extends ProgressSubscriber{
    final OrderDetailSubscriber orderDetailSubscriber;

    AutoCancelSubscriber(OrderDetailSubscriber orderDetailSubscriber, Dialog d) {
        super(d);
        this.orderDetailSubscriber = orderDetailSubscriber;
    }

    @Override
    public void onNext(Object res) {
        handleAutoCancelResult((Response) res);
    }

    public void handleAutoCancelResult(Response response) {
        // The countdown views are hidden before the success check, so they disappear whether or
        // not the cancel succeeded.
        orderDetailSubscriber.activity.textHour1.setVisibility(View.GONE);
        orderDetailSubscriber.activity.textMinute.setVisibility(View.GONE);
        orderDetailSubscriber.activity.textSecond.setVisibility(View.GONE);
        orderDetailSubscriber.activity.textClose.setVisibility(View.GONE);
        if (!response.success) {
            ToastUtils.showShort(orderDetailSubscriber.activity, response.errorMsg);
            return;
        } else {
            orderDetailSubscriber.activity.loadOrder();
        }
    }
}
