/*
 * Binds the tab strip, view pager and title bar of XMyPurseListActivity to its fields by id.
 * unbind clears those three fields and then the target, so a second unbind finds a null target and
 * throws IllegalStateException.
 */
package com.cytadex.android.activitys.my;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class PurseListActivityBinding<T extends XMyPurseListActivity> implements Unbinder {
  protected T target;

  public PurseListActivityBinding(T target, Finder finder, Object view) {
    this.target = target;

    // Each lookup fails with an exception if the layout lacks the id or holds a view of a
    // different class.
    target.myPurseListStrip = finder.findRequiredViewAsType(view, R.id.my_purse_list_strip, "field 'myPurseListStrip'", TabLayout.class);
    target.myPurseListPager = finder.findRequiredViewAsType(view, R.id.my_purse_list_pager, "field 'myPurseListPager'", ViewPager.class);
    target.title_bar = finder.findRequiredViewAsType(view, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myPurseListStrip = null;
    target.myPurseListPager = null;
    target.title_bar = null;

    this.target = null;
  }
}
