/*
 * Supplies one SpecialItemFragment per tab title, built from the category at the same position and
 * wired to add to cart through the activity. The page count is the number of titles, so the
 * category list must hold at least that many entries.
 */
package com.cytadex.android.activitys.special;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cytadex.android.activitys.special.fragment.SpecialItemFragment;
import com.cytadex.domain.banner.SpecialDetailBean;

import java.util.List;

class SpecialPagerAdapter extends FragmentPagerAdapter{

    final List titles;
    final SpecialDetailBean specialDetail;
    final SpecialPageActivity activity;

    SpecialPagerAdapter(SpecialPageActivity activity, FragmentManager fm, List titles, SpecialDetailBean specialDetail) {
        super(fm);
        this.activity = activity;
        this.titles = titles;
        this.specialDetail = specialDetail;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment gets its position and the total count, e.g. position 1 of 3 tabs, and the
        // activity becomes its add-to-cart listener.
        return SpecialItemFragment.newInstance(specialDetail.getCategoryList().get(position), position, titles.size()).withAddCartListener(activity);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each title must be a CharSequence, or the cast fails.
        return (CharSequence) titles.get(position);
    }
}
