/*
 * Handles the response of a share request for the order detail screen without showing any dialog.
 * A failed response is only logged. Success reloads the order through the activity, posts
 * FlagHolder(true) on the default EventBus and logs a success line.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import com.cytadex.android.event.FlagHolder;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * A plain Subscriber with no progress dialog. onCompleted is empty; onError only logs the
 * failed request.
 */
class ShareCouponSubscriber extends Subscriber {
    final MallOrderDetailActivity activity;

    ShareCouponSubscriber(MallOrderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.error("error", e.toString());
    }

    @Override
    public void onNext(Object res) {
        handleShareResult((ResponseObject) res);
    }

   public void handleShareResult(ResponseObject response) {
        if (!response.success) {
            LogUtils.error("error", response.errorMsg);
            return;
        } else {
            activity.loadOrder();
            EventBus.getDefault().post(new FlagHolder(true));
            // Success is logged through LogUtils.error, the same level used for failures, so both
            // outcomes appear among the error logs.
            LogUtils.error("share", "成功赠送20优券");
        }
    }
}
