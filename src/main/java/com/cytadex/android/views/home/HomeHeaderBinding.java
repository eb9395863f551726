/*
 * Binds HomeHeaderView's child views by id and attaches three listeners. Item taps on the activity
 * grid go to onHomeActItemClick, clicks on the more-goods text go to moreGoodsClick, and clicks on
 * the vouchers text go to onRelevanceClick. The clickable views are also kept in private fields so
 * that unbind can detach their listeners after nulling the target's fields. unbind then clears the
 * target and throws if it is called again.
 */
package com.cytadex.android.views.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.UDuiGridView;

import net.masonliu.gridviewpager.GridViewPager;

public class HomeHeaderBinding<T extends HomeHeaderView> implements Unbinder {
  protected T target;

  private View actGridView;

  private View moreGoodsView;

  private View relevanceView;

  public HomeHeaderBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.header_ll = finder.findRequiredViewAsType(source, R.id.header_ll, "field 'header_ll'", LinearLayout.class);
    target.mTypeView = finder.findRequiredViewAsType(source, R.id.home_type_view, "field 'mTypeView'", GridViewPager.class);
    target.actSkLayout = finder.findRequiredViewAsType(source, R.id.home_sk_layout, "field 'actSkLayout'", LinearLayout.class);
    target.vouchersView = finder.findRequiredViewAsType(source, R.id.home_header_vouchers, "field 'vouchersView'", TextView.class);
    target.listTitleView = finder.findRequiredViewAsType(source, R.id.home_header_list_title, "field 'listTitleView'", TextView.class);
    // The grid is found once as a plain View and then cast, so the same instance fills mGridView
    // and receives the item listener; castView throws if the view is not a UDuiGridView.
    actGridView = finder.findRequiredView(source, R.id.home_header_act_grid_view, "field 'mGridView' and method 'onHomeActItemClick'");
    target.mGridView = finder.castView(actGridView, R.id.home_header_act_grid_view, "field 'mGridView'", UDuiGridView.class);
    ((AdapterView<?>) actGridView).setOnItemClickListener(new HomeActItemClickListener(this, target));
    // The same find-then-cast pattern gives more_goods and its click listener one shared view
    // instance.
    moreGoodsView = finder.findRequiredView(source, R.id.more_goods, "field 'more_goods' and method 'moreGoodsClick'");
    target.more_goods = finder.castView(moreGoodsView, R.id.more_goods, "field 'more_goods'", TextView.class);
    moreGoodsView.setOnClickListener(new HomeMoreGoodsClickListener(this, target));
    target.hot_shop_list = finder.findRequiredViewAsType(source, R.id.hot_shop_list, "field 'hot_shop_list'", RelativeLayout.class);
    // This is the same id as vouchersView above, so the vouchers text both shows the count and
    // acts as the relevance button.
    relevanceView = finder.findRequiredView(source, R.id.home_header_vouchers, "method 'onRelevanceClick'");
    relevanceView.setOnClickListener(new HomeHeaderRelevanceClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header_ll = null;
    target.mTypeView = null;
    target.actSkLayout = null;
    target.vouchersView = null;
    target.listTitleView = null;
    target.mGridView = null;
    target.more_goods = null;
    target.hot_shop_list = null;

    ((AdapterView<?>) actGridView).setOnItemClickListener(null);
    // The item listener was set through an AdapterView cast, so it is cleared the same way before
    // the reference is dropped.
    actGridView = null;
    moreGoodsView.setOnClickListener(null);
    moreGoodsView = null;
    relevanceView.setOnClickListener(null);
    relevanceView = null;

    this.target = null;
  }
}
