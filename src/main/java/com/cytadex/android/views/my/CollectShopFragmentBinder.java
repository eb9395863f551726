/*
 * Binds CollectShopFragment's paging list, refresh layout and cancel button by id, and routes
 * cancel clicks to onCancelClick through CollectShopCancelClickListener. unbind nulls those
 * fields, detaches the listener from the kept cancel view and clears target, so a second unbind
 * throws IllegalStateException.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

public class CollectShopFragmentBinder<T extends CollectShopFragment> implements Unbinder {
  protected T target;

  private View cancelView;

  public CollectShopFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.myCollectShoplistview = finder.findRequiredViewAsType(source, R.id.my_collect_shoplistview, "field 'myCollectShoplistview'", PagingListView.class);
    // Both views are required by id; CollectShopPagingSubscriber calls onFinishLoading on the
    // bound list, so it needs this binding in place first.
    target.appRefreshLayout = finder.findRequiredViewAsType(source, R.id.apprefreshlayout, "field 'appRefreshLayout'", AppRefreshLayout.class);
    View view = finder.findRequiredView(source, R.id.my_collect_shopcancelbtn, "field 'myCollectShopcancelbtn' and method 'onCancelClick'");
    target.myCollectShopcancelbtn = finder.castView(view, R.id.my_collect_shopcancelbtn, "field 'myCollectShopcancelbtn'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new CollectShopCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myCollectShoplistview = null;
    target.appRefreshLayout = null;
    target.myCollectShopcancelbtn = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
