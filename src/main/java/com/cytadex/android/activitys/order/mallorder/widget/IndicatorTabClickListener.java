/*
 * When a tab view is clicked, moves the indicator's ViewPager to the page position fixed at
 * construction.
 */
package com.cytadex.android.activitys.order.mallorder.widget;

import android.view.View;

class IndicatorTabClickListener implements View.OnClickListener {
    final  ViewPagerIndicator indicator;
    final int position;

    IndicatorTabClickListener(ViewPagerIndicator target, int position) {
        this.indicator = target;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        indicator.viewPager.setCurrentItem(position);
    }
}
