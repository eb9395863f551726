/*
 * Keeps the radio group of MyRewardsAct in step with the pager. Only page selection matters, so
 * both scroll callbacks do nothing.
 */
package com.cytadex.android.views.my;

import android.support.v4.view.ViewPager;

import com.cytadex.android.R;

class MyRewardsPageListener implements ViewPager.OnPageChangeListener{
    final MyRewardsAct activity;
    MyRewardsPageListener(MyRewardsAct activity){
        this.activity=activity;
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // Page 0 checks the reward button and page 1 checks the friend button. Any other position
        // leaves the group as it is.
        switch (position) {
            case 0:
                activity.myreward_radgrp.check(R.id.my_myreward_rewardtextbtn);
                break;
            case 1:
                activity.myreward_radgrp.check(R.id.my_myreward_friendtextbtn);
                break;
            default:
                break;
        }
    }
}
