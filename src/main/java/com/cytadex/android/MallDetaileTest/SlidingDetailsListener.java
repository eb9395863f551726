/*
 * Updates the activity's tishi hint text as SlidingDetailsLayout reports state changes and its top
 * or bottom part being shown or hidden. The hint tells the user whether to pull up for product
 * details or pull down back to the summary, and when releasing will switch.
 */
package com.cytadex.android.MallDetaileTest;

import com.cytadex.android.MallDetaileTest.widget.SlidingDetailsLayout;

class SlidingDetailsListener implements SlidingDetailsLayout.PositionChangeListener {
    final GoodsActivity activity;

    SlidingDetailsListener(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int state) {
        // Only state 0 gets the pull-up hint; any other value gets the pull-down hint.
        if (state == 0) {
            this.activity.tishi.setText("上拉查看商品详情");
        } else {
            this.activity.tishi.setText("下拉返回商品简介");
        }

    }

    @Override
    public void onTopHidden() {
        this.activity.tishi.setText("松开，马上加载商品详情");
    }

    @Override
    public void onTopShown() {
        this.activity.tishi.setText("上拉查看商品详情");
    }

    @Override
    public void onBottomShown() {
        this.activity.tishi.setText("松开，返回商品简介");
    }

    @Override
    public void onBottomHidden() {
        this.activity.tishi.setText("下拉返回商品简介");
    }
}
