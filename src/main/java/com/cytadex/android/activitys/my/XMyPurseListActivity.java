/*
 * Shows wallet records in two swipeable tabs, cash first and vouchers second. onCreate builds both
 * fragments up front and hands them to a FragmentPagerAdapter. It then links the TabLayout to the
 * pager, so tab labels come from getPageTitle. isAuth returns true for the base class.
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
import com.cytadex.components.titlebar.TitleBar;

public class XMyPurseListActivity extends UDuiActivity {

    @BindView(R.id.my_purse_list_strip)
    TabLayout myPurseListStrip;
    @BindView(R.id.my_purse_list_pager)
    ViewPager myPurseListPager;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_purse_list_activity);
        title_bar.setOnBackClickListener(new PurseListCloseListener(this));
        // Array order must match tabTitles: index 0 is cash, index 1 is vouchers.
        Fragment[] fragments = new Fragment[]{new XMyPurseListCashFragment(), new XMyPurseListVoucherFragment()};
        // With only two pages, a limit of 1 keeps the other page's fragment alive while either is
        // shown.
        myPurseListPager.setOffscreenPageLimit(1);
        myPurseListPager.setAdapter(new PurseTabPagerAdapter(getSupportFragmentManager(), fragments));
        // Called after setAdapter so the tabs are built from the adapter's count and titles.
        myPurseListStrip.setupWithViewPager(myPurseListPager);
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    public class PurseTabPagerAdapter extends FragmentPagerAdapter {
        private final String[] tabTitles = new String[]{"现金", "优券"};
        private Fragment[] fragments;

        public PurseTabPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            // Fixed at 2; tabTitles and fragments must both have at least two entries, for example
            // position 1 gives the second title and the voucher fragment.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // and gets the instance built in onCreate.
            return fragments[position];
        }
    }

}
