/*
 * Runnable that reloads part of the pay-result activity for its order number and then reports
 * statistics event A001. The event carries the tracker's environment code and the stored link id.
 */
package com.cytadex.android.activitys.order;

import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.util.AppPrefs;

class OrderPayResultRefreshTask implements Runnable {
    final OrderPayResultActivity activity;

    OrderPayResultRefreshTask(OrderPayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // orderNo is read when the task runs, not when it is created.
        AppUtils.fetchPartActivity(activity, activity.orderNo);
        // 上报统计事件
        StatisticsTracker
                .getInstance(activity)
                .trackEvent("A001",
                        StatisticsTracker.getInstance(activity).getEvnCode(),
                        AppPrefs.getLinkId(), false);
    }
}
