/*
 * Supplies the orders ViewPager with one MineOrderSubFragment per tab. The page count comes from
 * the activity's tabTitles, and each page is built from the status at the same index in
 * tabStatuses. tabStatuses therefore needs at least as many entries as tabTitles.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cytadex.android.activitys.order.mallorder.fragments.MineOrderSubFragment;

class MineOrdersPagerAdapter extends FragmentPagerAdapter {
    final  MineOrdersActivity activity;

      MineOrdersPagerAdapter(MineOrdersActivity target, FragmentManager fm) {
          super(fm);
        this.activity = target;
    }

    @Override
    public int getCount() {
        return activity.tabTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return MineOrderSubFragment.newInstance(activity.tabStatuses.get(position));
    }



}
