/*
 * Binds the ViewPager and title bar of ShowImagesActivity into its fields and clears them on
 * unbind; no listeners are attached, so unbind only nulls fields.
 */
package com.cytadex.android.activitys.my;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ShowImagesBinding<T extends ShowImagesActivity> implements Unbinder {
  protected T target;

  public ShowImagesBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.titleName = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleName'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.titleName = null;

    this.target = null;
  }
}
