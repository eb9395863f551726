/*
 * Forwards clicks on the finished-order change button to the activity's handler; ButterKnife's
 * DebouncingOnClickListener drops rapid repeat taps, and the stored binding is not read.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderFinishChangeClick extends DebouncingOnClickListener {
    final OrderFinishBinding binding;
    final OrderFinishActivity activity;
    OrderFinishChangeClick(OrderFinishBinding binding, OrderFinishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnChangeClick();
    }
}
