/*
 * Task that OrderDetailSubscriber posts with a delay; it calls AppUtils.fetchPartActivity with the
 * subscriber's activity and that activity's orderNo.
 */
package com.cytadex.android.activitys.order;

import com.cytadex.android.common.AppUtils;

class DelayedRefreshRunnable implements Runnable {
    final OrderDetailSubscriber subscriber;

    DelayedRefreshRunnable(OrderDetailSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        AppUtils.fetchPartActivity(this.subscriber.activity, this.subscriber.activity.orderNo);
    }
}
