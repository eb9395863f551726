/*
 * Pages through a list of prebuilt views, each page's view serving as its own key. instantiateItem
 * adds the view at a position and returns it, and destroyItem removes the view stored at that same
 * position.
 */
package com.cytadex.components.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的ViewPager适配器
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views = new ArrayList<View>();
    private Context context;

    public ViewPagerAdapter(Context context, List<View> views) {
        this.context = context;
        // Replaces the default empty list with the caller's list, which is not copied.
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));// 删除页卡
    }
}
