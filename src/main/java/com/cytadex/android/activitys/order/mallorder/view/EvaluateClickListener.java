/*
 * Sends a click on the mall order detail screen to MallOrderDetailActivity.onEvaluateClick.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and passes only the accepted
 * one to doClick.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateClickListener extends DebouncingOnClickListener {
    final  MallOrderDetailViewBinder binding;
    final  MallOrderDetailActivity activity;

    EvaluateClickListener(MallOrderDetailViewBinder viewBinder, MallOrderDetailActivity target) {
        this.binding = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onEvaluateClick();
    }
}
