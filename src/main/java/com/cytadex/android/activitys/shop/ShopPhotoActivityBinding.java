/*
 * Binds ShopPhotoActivity's tab strip, view pager and title bar to their layout ids, and clears
 * those fields on unbind. No listeners are attached, so unbind only nulls the three fields and the
 * stored target. A second unbind throws IllegalStateException.
 */
package com.cytadex.android.activitys.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ShopPhotoActivityBinding<T extends ShopPhotoActivity> implements Unbinder {
  protected T target;

  public ShopPhotoActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or is not of the given class.
    target.shopPhotoTabs = finder.findRequiredViewAsType(source, R.id.shop_photo_tabs, "field 'shopPhotoTabs'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.shop_photo_pager, "field 'mViewPager'", ViewPager.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.shopPhotoTabs = null;
    target.mViewPager = null;
    target.title_bar = null;

    this.target = null;
  }
}
