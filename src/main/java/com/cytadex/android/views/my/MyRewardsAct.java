/*
 * Shows a rewards screen as two swipeable pages, the user's own rewards and friend
 * recommendations, with a radio group above them. onCreate inflates the layout, then
 * setupViewPager hooks the radio group and fills the pager with the two fragments.
 * bindPageListeners then hooks page changes and sets a title bar back listener. The radio group
 * and pager listeners receive the activity itself, so they can reach its package-visible bound
 * views.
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
import com.cytadex.components.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖赏
 */
public class MyRewardsAct extends UDuiActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.myreward_radgrp)
    RadioGroup myreward_radgrp;        // 我的奖赏组件

    @BindView(R.id.my_myreward_rewardtextbtn)
    RadioButton MyMyrewardRewardtextbtn; // 我的奖赏Radio button

    @BindView(R.id.my_myreward_friendtextbtn)
    RadioButton myMyrewardFriendtextbtn; // 好友为您推荐

    @BindView(R.id.myreward_viewpage)
    ViewPager myreward_viewpage;// 内容区域

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are used right after this line, so the layout has to be in place
        // before setupViewPager and bindPageListeners run.
        setContentView(R.layout.my_rewards);

        titleBar.setOnBackClickListener(new MyRewardsBackListener(this));

        // 引导view绑定
        setupViewPager();

        // 页面视图中层级-点击事件监听
        bindPageListeners();
    }

    @Override
    protected boolean isAuth() {
        // Overrides the base activity's check to report true for this screen.
        return true;
    }

    /**
     * 引导View绑定
     */
    public void setupViewPager() {
        myreward_radgrp.setOnCheckedChangeListener(new MyRewardsCheckedListener(this));
        // Page order is fixed by this list: position 0 is the rewards fragment and position 1 the
        // friend fragment, so setCurrentItem(0) opens on rewards.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyRewardFragment());
        fragments.add(new MyFriendFragment());
        myreward_viewpage.setAdapter(new RewardsPagerAdapter(this.getSupportFragmentManager(), fragments));
        myreward_viewpage.setCurrentItem(0);
    }

    public void bindPageListeners() {
        myreward_viewpage.addOnPageChangeListener(new MyRewardsPageListener(this));
        titleBar.setOnBackClickListener(new MyRewardsCloseListener(this));
    }

    /**
     * Serves pages straight from the list it was given: getCount is the list size (two here) and
     * getItem returns the entry at that position.
     */
    private class RewardsPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public RewardsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
