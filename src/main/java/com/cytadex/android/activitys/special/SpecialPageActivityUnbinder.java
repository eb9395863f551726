/*
 * Connects SpecialPageActivity's view fields to the views in its layout, wires the arrow click,
 * and later clears them. The constructor looks up each required view in source through the Finder
 * and assigns it to the target. unbind sets those fields to null, detaches the arrow listener and
 * drops the target. Each instance unbinds once; a second call throws IllegalStateException.
 */
package com.cytadex.android.activitys.special;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.pulltorefresh.lqr.LQRRecyclerView;

public class SpecialPageActivityUnbinder<T extends SpecialPageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View arrowClickView;

  public SpecialPageActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.arrow_view, "field 'arrowView' and method 'onViewClicked'");
    target.arrowView = finder.castView(view, R.id.arrow_view, "field 'arrowView'", ImageView.class);
    arrowClickView = view;
    // Clicks reach the activity's onViewClicked through a debounced listener.
    view.setOnClickListener(new ArrowClickListener(this, target));
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.specialTabs = finder.findRequiredViewAsType(source, R.id.special_tabs, "field 'specialTabs'", TabLayout.class);
    target.spectialList = finder.findRequiredViewAsType(source, R.id.spectial_list, "field 'spectialList'", LQRRecyclerView.class);
    target.spectailViewPage = finder.findRequiredViewAsType(source, R.id.spectial_viewpager, "field 'spectailViewPage'", ViewPager.class);
    target.toolbarLayout = finder.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tabClassRl = finder.findRequiredViewAsType(source, R.id.tab_class_barRl, "field 'tabClassRl'", RelativeLayout.class);
    target.convenientbanner = finder.findRequiredViewAsType(source, R.id.convenientbanner, "field 'convenientbanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.arrowView = null;
    target.titleBar = null;
    target.specialTabs = null;
    target.spectialList = null;
    target.spectailViewPage = null;
    target.toolbarLayout = null;
    target.tabClassRl = null;
    target.convenientbanner = null;

    // Removing the listener drops the view's reference to the activity.
    arrowClickView.setOnClickListener(null);
    arrowClickView = null;

    this.target = null;
  }
}
