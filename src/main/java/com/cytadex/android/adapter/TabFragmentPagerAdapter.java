/*
 * Pager adapter over a fixed array of fragments that never removes a page. Pages leaving the pager
 * are hidden and returning ones are shown, so each fragment keeps its view and state.
 * instantiateItem and destroyItem add their steps to one lazily opened transaction, which
 * finishUpdate commits and runs at once. setPrimaryItem tracks the current page and moves the menu
 * and user-visible hint to it.
 */
package com.cytadex.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.cytadex.android.BaseFragment;

/**
 * 通过显示/隐藏切换Fragment的PagerAdapter实现
 */
public class TabFragmentPagerAdapter extends PagerAdapter {

    private FragmentManager fragmentManager;
    private FragmentTransaction curTransaction = null;
    private Fragment currentFragment = null;

    /**
     * Its length is the page count, and a position indexes it directly.
     */
    private BaseFragment[] fragments = new BaseFragment[0];

    public TabFragmentPagerAdapter(FragmentManager fragmentManager,
                                   BaseFragment[] fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        // With getItemId returning the position, container 7 at position 2 gives the tag
        // "android:switcher:7:2", so a fragment already in the manager is found again.
        String tag = makeFragmentName(container.getId(), getItemId(position));

        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        // Only a fragment not yet in the manager is added; an existing one is reused and just
        // shown.
        if (fragment == null) {
            // 创建页面
            fragment = fragments[position];
            curTransaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), getItemId(position)));
        }

        curTransaction.show(fragment);

        // A page that is not current starts with menu and hint off; setPrimaryItem turns them on
        // when it becomes current.
        if (fragment != currentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // Hiding instead of removing keeps the fragment in the manager, so the tag lookup finds it
        // next time.
        curTransaction.hide((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            // executePendingTransactions applies the committed adds, shows and hides right away
            // instead of at a later point.
            curTransaction.commit();
            curTransaction = null;
            if (fragmentManager != null)
                fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Fragment fragment = (Fragment) object;
        // A page matches only when the given view is the fragment's own root view.
        return fragment.getView() == view;
    }

    public long getItemId(int position) {
        return position;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
