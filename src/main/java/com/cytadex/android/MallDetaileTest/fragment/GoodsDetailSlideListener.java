/*
 * Changes the fragment's tishi hint text as a SlidingDetailsLayout moves between its pages.
 * onStateChanged sets the resting hint for the page shown, and the hidden and shown callbacks
 * switch to a release prompt during a drag.
 */
package com.cytadex.android.MallDetaileTest.fragment;

import com.cytadex.android.MallDetaileTest.widget.SlidingDetailsLayout;

class GoodsDetailSlideListener implements SlidingDetailsLayout.PositionChangeListener {
    final GoodsDetailFragment fragment;

    GoodsDetailSlideListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onStateChanged(int displayedChild) {
        // Child 0 gets the pull-up hint; any other index gets the pull-down hint.
        if (displayedChild == 0) {
            this.fragment.tishi.setText("上拉查看商品详情");
        } else {
            this.fragment.tishi.setText("下拉返回商品简介");
        }
    }

    public void onTopHidden() {
        this.fragment.tishi.setText("松开，马上加载商品详情");
    }

    public void onTopShown() {
        this.fragment.tishi.setText("上拉查看商品详情");
    }

    public void onBottomShown() {
        this.fragment.tishi.setText("松开，返回商品简介");
    }

    public void onBottomHidden() {
        this.fragment.tishi.setText("下拉返回商品简介");
    }
}
