/*
 * Attached by CityHotGoodActivityBinder to home_btn_to_top, it turns a click, debounced by the
 * base class, into a call to the activity's jumpToTop.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JumpToTopClickListener extends DebouncingOnClickListener
{
    final CityHotGoodActivityBinder binder;
    final CityHotGoodActivity activity;

    JumpToTopClickListener(CityHotGoodActivityBinder binder, CityHotGoodActivity activity)
    {
        this.binder    = binder;
        this.activity  = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.jumpToTop();
    }
}
