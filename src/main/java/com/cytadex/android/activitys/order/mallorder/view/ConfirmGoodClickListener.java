/*
 * Sends a click on the mall order detail screen to MallOrderDetailActivity.confirmGoodClick.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and passes only the accepted
 * one to doClick.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmGoodClickListener extends DebouncingOnClickListener {
    final  MallOrderDetailViewBinder binding;
    final  MallOrderDetailActivity activity;

      ConfirmGoodClickListener(MallOrderDetailViewBinder viewBinder, MallOrderDetailActivity target) {
        this.binding = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.confirmGoodClick();
    }
}
