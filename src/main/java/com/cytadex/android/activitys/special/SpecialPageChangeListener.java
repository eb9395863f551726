/*
 * Stores the pager's selected page in the activity's currentPosition, which the arrow tap reads to
 * preselect the category popup item; the scroll callbacks do nothing.
 */
package com.cytadex.android.activitys.special;

import android.support.v4.view.ViewPager;

class SpecialPageChangeListener implements ViewPager.OnPageChangeListener {
    final SpecialPageActivity activity;

    SpecialPageChangeListener(SpecialPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
