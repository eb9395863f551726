/*
 * Keeps ViewPagerIndicator in step with its ViewPager and passes every pager event on. Scroll
 * progress moves the indicator through scroll, and a selection highlights a tab through selectTab.
 * Each event, state changes included, is then forwarded to the indicator's pageChangeListener when
 * one is set.
 */
package com.cytadex.android.activitys.order.mallorder.widget;

import android.support.v4.view.ViewPager;

class ViewPagerIndicatorPageListener implements ViewPager.OnPageChangeListener {
    final  ViewPagerIndicator indicator;

    ViewPagerIndicatorPageListener(ViewPagerIndicator target) {
        this.indicator = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.scroll(position, positionOffset);
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        indicator.selectTab(position);
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
