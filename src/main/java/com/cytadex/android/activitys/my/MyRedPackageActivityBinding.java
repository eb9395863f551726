/*
 * View binding for MyRedPackageActivity. The constructor looks up the tab strip, the view pager
 * and the title bar in source and writes them into the activity's fields. unbind nulls those
 * fields and then drops the target.
 */
package com.cytadex.android.activitys.my;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class MyRedPackageActivityBinding<T extends MyRedPackageActivity> implements Unbinder {
  protected T target;

  public MyRedPackageActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.myPurseListStrip = finder.findRequiredViewAsType(source, R.id.my_red_list_strip, "field 'myPurseListStrip'", TabLayout.class);
    target.myPurseListPager = finder.findRequiredViewAsType(source, R.id.my_red_list_pager, "field 'myPurseListPager'", ViewPager.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because the first call clears target at its end.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target.myPurseListStrip = null;
    this.target.myPurseListPager = null;
    this.target.title_bar = null;

    this.target = null;
  }
}
