/*
 * Debounced click handler that sends taps on the order-buy confirm button to the activity's
 * onEnterClick; the debouncing base class drops quick repeat taps.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnterClickAction extends DebouncingOnClickListener {
    final OrderBuyActivityBinding binding;
    final OrderBuyActivity activity;

    EnterClickAction(OrderBuyActivityBinding binding, OrderBuyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onEnterClick();
    }
}
