/*
 * Keeps the radio group in step with the view pager: selecting page 0 checks the friend button,
 * and other pages change nothing. Scroll callbacks are ignored.
 */
package com.cytadex.android.views.my;

import android.support.v4.view.ViewPager;

import com.cytadex.android.R;

class MyFriendsPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyFriendsAct activity;

    MyFriendsPageChangeListener(MyFriendsAct activity) {
        this.activity = activity;
    }

    /**
     * Needed by the interface; scrolling itself is not handled.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    /*
     * 页卡切换后调用的方法
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:   // 0-粉丝
                activity.myfriendRadgrp.check(R.id.my_myfriends_friendtextbtn);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
