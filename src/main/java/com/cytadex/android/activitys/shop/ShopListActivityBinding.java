/*
 * Binds ShopListActivity's view fields to their layout ids and attaches click handlers in the
 * Butter Knife binder style; unbind reverses this. The constructor looks up each required view
 * through the Finder, which throws if an id is missing or has the wrong type, and assigns it
 * straight into the activity's fields. The home-to-top button and the title bar back button each
 * get their own debounced listener, and both route to jumpToTop. The binder keeps raw references
 * to those two views so unbind can detach their listeners after the activity's fields are nulled.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.LocationBar;
import com.cytadex.android.widget.selecter.BussSelectorButton;
import com.cytadex.android.widget.selecter.FilterSelectorButton;
import com.cytadex.android.widget.selecter.GeneralSelectorButton;
import com.cytadex.android.widget.selecter.ShopTypeSelectButton;
import com.cytadex.components.titlebar.TitleBar;

public class ShopListActivityBinding<T extends ShopListActivity> implements Unbinder {
  protected T target;

  private View homeBtnToTopView;

  private View titleBarBtnBackView;

  public ShopListActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mShopListView = finder.findRequiredViewAsType(source, R.id.paging_list_view, "field 'mShopListView'", PullToRefreshListView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.shopSelectorMenu = finder.findRequiredViewAsType(source, R.id.shop_selector_menu, "field 'shopSelectorMenu'", LinearLayout.class);
    // Fetched untyped so the same view can be cast into the field and also kept for listener
    // wiring and unbinding.
    view = finder.findRequiredView(source, R.id.home_btn_to_top, "field 'homeBtnToTop' and method 'jumpToTop'");
    target.homeBtnToTop = finder.castView(view, R.id.home_btn_to_top, "field 'homeBtnToTop'", ImageView.class);
    homeBtnToTopView = view;
    // The listener gets this binder and the target, and calls back into the target's jumpToTop.
    view.setOnClickListener(new HomeBtnClickListener(this, target));
    target.btnType = finder.findRequiredViewAsType(source, R.id.btn_type, "field 'btnType'", ShopTypeSelectButton.class);
    target.btnBuss = finder.findRequiredViewAsType(source, R.id.btn_buss, "field 'btnBuss'", BussSelectorButton.class);
    target.btnSort = finder.findRequiredViewAsType(source, R.id.btn_sort, "field 'btnSort'", GeneralSelectorButton.class);
    target.btnFilter = finder.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'", FilterSelectorButton.class);
    target.mLocationBar = finder.findRequiredViewAsType(source, R.id.location_bar, "field 'mLocationBar'", LocationBar.class);
    // Like the home button, this view is wired to jumpToTop, through a separate listener instance.
    view = finder.findRequiredView(source, R.id.title_bar_btn_back, "field 'titleBarBtnBack' and method 'jumpToTop'");
    target.titleBarBtnBack = finder.castView(view, R.id.title_bar_btn_back, "field 'titleBarBtnBack'", LinearLayout.class);
    titleBarBtnBackView = view;
    view.setOnClickListener(new TitleBarBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulls target at the end.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.mShopListView = null;
    target.titleBar = null;
    target.shopSelectorMenu = null;
    target.homeBtnToTop = null;
    target.btnType = null;
    target.btnBuss = null;
    target.btnSort = null;
    target.btnFilter = null;
    target.mLocationBar = null;
    target.titleBarBtnBack = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that point back to the activity.
    homeBtnToTopView.setOnClickListener(null);
    homeBtnToTopView = null;
    titleBarBtnBackView.setOnClickListener(null);
    titleBarBtnBackView = null;

    this.target = null;
  }
}
