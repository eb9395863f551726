/*
 * Debounced click handler that sends taps on the order detail pay button to the activity's
 * onPayClick; the debouncing base class drops quick repeat taps.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickAction extends DebouncingOnClickListener {
    final OrderBuyDetailActivityBinding binding;
    final OrderBuyDetailActivity activity;

    PayClickAction(OrderBuyDetailActivityBinding binding, OrderBuyDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onPayClick();
    }
}
