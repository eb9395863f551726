/*
 * Keeps MineOrdersActivity.pageIndex equal to the page the ViewPager last selected. Only
 * onPageSelected does any work, so pageIndex stays unchanged during drags and scroll-state
 * changes.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.support.v4.view.ViewPager;

class MineOrdersPageChangeListener implements ViewPager.OnPageChangeListener {
    final  MineOrdersActivity activity;

    MineOrdersPageChangeListener(MineOrdersActivity target) {
        this.activity = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageIndex =position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
