/*
 * Shows the prize list as two swipeable tabs: a TabLayout is linked to a ViewPager whose adapter
 * serves two fixed fragments with two fixed titles. Each resume records an R003 event, and isAuth
 * returns true for this screen.
 */
package com.cytadex.android.activitys.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.components.titlebar.TitleBar;

public class MyRedPackageActivity extends UDuiActivity {

    @BindView(R.id.my_red_list_strip)
    TabLayout myPurseListStrip;
    @BindView(R.id.my_red_list_pager)
    ViewPager myPurseListPager;
    @BindView(R.id.title_bar)
    TitleBar title_bar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_red_package);
        title_bar.setOnBackClickListener(new MyRedPackageCloseListener(this));

        // Both fragments are created up front and handed to the adapter, which serves them by page
        // index.
        final Fragment[] fragments = {new EnabaleRedPackageFragment() ,new UnEnabaleRedPackageFragment()};
        RedPackageTabAdapter myPurseTabAdapter = new RedPackageTabAdapter(getSupportFragmentManager(), fragments);
        myPurseListPager.setAdapter(myPurseTabAdapter);
        myPurseListStrip.setupWithViewPager(myPurseListPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsTracker.getInstance(this).trackEvent("R003", StatisticsTracker.getInstance(this).getEvnCode(), null, false);
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class RedPackageTabAdapter extends FragmentPagerAdapter {
        /**
         * titles, fragments and the count of 2 must stay the same length. A position beyond either
         * array throws an ArrayIndexOutOfBoundsException in getPageTitle or getItem.
         */
        private final String[] titles = {"已中奖品", "历史奖品"};
        private Fragment[] fragments;

        public RedPackageTabAdapter(FragmentManager mFragment, Fragment[] fragments) {
            super(mFragment);
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // This is fixed rather than read from fragments.length, so changing the tab set means
            // updating it as well.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }
    }
}
