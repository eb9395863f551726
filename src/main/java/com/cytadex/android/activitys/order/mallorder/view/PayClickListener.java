/*
 * Click handler for the pay button bound by MallOrderDetailViewBinder. The ButterKnife debouncing
 * base drops repeat clicks that arrive before it re-enables, and each accepted click calls the
 * activity's payClick.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListener extends DebouncingOnClickListener {
    final MallOrderDetailViewBinder binder;
    final MallOrderDetailActivity activity;

    PayClickListener(MallOrderDetailViewBinder binder, MallOrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.payClick();
    }
}
