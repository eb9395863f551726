/*
 * Butter Knife-style binding for HomeGridViewHeaderView. The constructor looks up each required
 * child view by id, writes it into the target's fields and wires the relevance button to a
 * HomeGridRelevanceClickListener. unbind reverses this: it nulls those fields, detaches the
 * listener and drops the target. Because the target is dropped, a second unbind throws
 * IllegalStateException.
 */
package com.cytadex.android.views.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jude.rollviewpager.RollPagerView;
import com.cytadex.android.R;
import com.cytadex.android.library.PullToRefreshScrollView;
import com.cytadex.components.widget.UDuiGridView;

import net.masonliu.gridviewpager.GridViewPager;

public class HomeGridViewHeaderBinding<T extends HomeGridViewHeaderView> implements Unbinder {
  protected T target;

  private View relevanceView;

  /**
   * Each findRequired lookup throws, naming the field or method, if its id is missing from source,
   * so the layout must contain every id listed here.
   */
  public HomeGridViewHeaderBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTypeView = finder.findRequiredViewAsType(source, R.id.gridView_home_type_view, "field 'mTypeView'", GridViewPager.class);
    target.bannerGalleryView = finder.findRequiredViewAsType(source, R.id.bannerview_pager, "field 'bannerGalleryView'", RollPagerView.class);
    target.actSkLayout = finder.findRequiredViewAsType(source, R.id.gridView_home_sk_layout, "field 'actSkLayout'", LinearLayout.class);
    target.vouchersView = finder.findRequiredViewAsType(source, R.id.gridview_home_header_vouchers, "field 'vouchersView'", TextView.class);
    target.listTitleView = finder.findRequiredViewAsType(source, R.id.gridView_home_header_list_title, "field 'listTitleView'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.home_gridView_type_view = finder.findRequiredViewAsType(source, R.id.home_gridView_type_view, "field 'home_gridView_type_view'", UDuiGridView.class);
    // The button gets no field on the target; it is kept in relevanceView only so that unbind can
    // remove its listener.
    relevanceView = finder.findRequiredView(source, R.id.gridview_home_header_btn_relevance, "method 'onRelevanceClick'");
    relevanceView.setOnClickListener(new HomeGridRelevanceClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTypeView = null;
    target.bannerGalleryView = null;
    target.actSkLayout = null;
    target.vouchersView = null;
    target.listTitleView = null;
    target.webview = null;
    target.scrollView = null;
    target.home_gridView_type_view = null;

    // The listener holds both this binding and the target, so clearing it drops the button's
    // references to them.
    relevanceView.setOnClickListener(null);
    relevanceView = null;

    this.target = null;
  }
}
