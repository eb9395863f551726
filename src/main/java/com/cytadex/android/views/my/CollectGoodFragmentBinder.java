/*
 * Binds CollectGoodFragment's list, cancel button, cart view, back-to-top button and cart count
 * badge by id. It wires the two buttons to onCancelClick and jumpToTop through debouncing
 * listeners. The two clickable views are kept in fields so unbind can remove their listeners.
 * unbind nulls every bound field and the target, so calling it twice throws IllegalStateException.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.library.PullToRefreshListView;

public class CollectGoodFragmentBinder<T extends CollectGoodFragment> implements Unbinder {
  protected T target;

  private View cancelView;
  private View toTopView;
  public CollectGoodFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.collectGoodsListView = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview, "field 'collectGoodsListView'", PullToRefreshListView.class);
    View view = finder.findRequiredView(source, R.id.my_collect_goodcancelbtn, "field 'myCollectGoodcancelbtn' and method 'onCancelClick'");
    target.myCollectGoodcancelbtn = finder.castView(view, R.id.my_collect_goodcancelbtn, "field 'myCollectGoodcancelbtn'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new CollectGoodCancelClickListener(this, target));
    target.mall_goodlist_cartview = finder.findRequiredViewAsType(source, R.id.mall_goodlist_cartview, "field 'mall_goodlist_cartview'", RelativeLayout.class);
    View view1 = finder.findRequiredView(source, R.id.home_btn_to_top, "field 'homeBtnToTop' and method 'jumpToTop'");
    target.homeBtnToTop = finder.castView(view1, R.id.home_btn_to_top, "field 'homeBtnToTop'", ImageView.class);
    toTopView = view1;
    view1.setOnClickListener(new CollectGoodTopClickListener(this, target));
    // cartnum is bound to mall_gooddetail_catnum, and CartCountSubscriber writes the count there,
    // so binding must happen before that subscriber's reply arrives.
    target.cartnum = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_catnum, "field 'cartnum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collectGoodsListView = null;
    target.myCollectGoodcancelbtn = null;
    target.mall_goodlist_cartview = null;
    target.homeBtnToTop = null;
    target.cartnum = null;

    // Listeners are detached before the view references are dropped, so neither view keeps
    // reaching the fragment through its listener.
    cancelView.setOnClickListener(null);
    cancelView = null;
    toTopView.setOnClickListener(null);
    toTopView = null;
    this.target = null;
  }
}
