/*
 * Shows the friends screen: a radio group of two tabs above a ViewPager, with back presses, tab
 * changes and page changes each routed to a small listener class that receives this activity.
 * onCreate sets the layout, wires the back button, then builds the pager and adds its page
 * listener. onResume logs statistics event R007. isAuth returns true to the UDuiActivity base.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.components.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyFriendsAct extends UDuiActivity{
    @BindView(R.id.my_myfriends_friendtextbtn)
    RadioButton myMyfriendsFriendtextbtn;
    @BindView(R.id.my_myfriends_rewardtextbtn)
    RadioButton myMyfriendsRewardtextbtn;
    @BindView(R.id.myfriend_radgrp)
    RadioGroup myfriendRadgrp;
    @BindView(R.id.myfriend_viewpage)
    ViewPager myfriendViewpage;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_friends);

        title_bar.setOnBackClickListener(new MyFriendsBackListener(this));
        setupPager();
        this.setupPageListener();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so returning from another screen records the event again.
        StatisticsTracker.getInstance(this).trackEvent("R007",StatisticsTracker.getInstance(this).getEvnCode(),null,false);
    }

    private void setupPager() {
        myfriendRadgrp.setOnCheckedChangeListener(new MyFriendsCheckedListener(this));


        // The pager holds a single MyFriendFragment, so getCount is 1 and page 0 is the only one
        // setCurrentItem can select.
        List<Fragment> fragments = new ArrayList<>();
        MyFriendFragment myFriendFragment = new MyFriendFragment();
        fragments.add(myFriendFragment);

        final FragmentListAdapter listAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        myfriendViewpage.setAdapter(listAdapter);

        myfriendViewpage.setCurrentItem(0);
    }


    public void setupPageListener(){
        myfriendViewpage.addOnPageChangeListener(new MyFriendsPageChangeListener(this));
    }

    /**
     * Serves fragments from the given list by position; it keeps the caller's list, so the count
     * follows that list's size.
     */
    private class FragmentListAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
