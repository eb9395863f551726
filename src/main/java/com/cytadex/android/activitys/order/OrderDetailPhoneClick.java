/*
 * Forwards clicks to the order-detail screen's phone handler; ButterKnife's
 * DebouncingOnClickListener drops rapid repeat taps, and the stored binder is not read here.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailPhoneClick extends DebouncingOnClickListener {
    final OrderDetailActivityBinder binding;
    final OrderDetailActivity activity;
    OrderDetailPhoneClick(OrderDetailActivityBinder binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onOrderPhoneClick();
    }
}
