/*
 * Debounced click handler that sends taps on the order detail change button to the activity's
 * onChangeClick; the debouncing base class drops quick repeat taps.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeClickAction extends DebouncingOnClickListener {
    final OrderBuyDetailActivityBinding binding;
    final OrderBuyDetailActivity activity;

    ChangeClickAction(OrderBuyDetailActivityBinding binding, OrderBuyDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onChangeClick();
    }
}
