/*
 * Forwards clicks to the order-detail screen's refund-finished handler; ButterKnife's
 * DebouncingOnClickListener drops rapid repeat taps, and the stored binder is not read here.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailRefundFinishClick extends DebouncingOnClickListener {
    final OrderDetailActivityBinder binding;
    final OrderDetailActivity activity;
    OrderDetailRefundFinishClick(OrderDetailActivityBinder binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRefundFinish();
    }
}
