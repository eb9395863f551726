/*
 * Binds and releases three views of MineOrdersActivity in the ButterKnife style. The constructor
 * finds the indicator, the pager and the title bar in source through Finder by id and writes them
 * into the target's fields. unbind sets those fields and the stored target to null, so a second
 * call to unbind throws IllegalStateException.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.activitys.order.mallorder.widget.ViewPagerIndicator;
import com.cytadex.components.titlebar.TitleBar;

public class MineOrdersActivityBinding<T extends MineOrdersActivity> implements Unbinder {
    protected T target;

    public MineOrdersActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mIndicator = finder.findRequiredViewAsType(source, R.id.order_viewindicator, "field 'mIndicator'", ViewPagerIndicator.class);
        target.mViewpager = finder.findRequiredViewAsType(source, R.id.order_mViewpager, "field 'mViewpager'", ViewPager.class);
        target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mIndicator = null;
        target.mViewpager = null;
        target.titleBar = null;

        this.target = null;
    }
}
