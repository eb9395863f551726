/*
 * Binds the order list screen to its activity. The list view is found by ID, stored in mListView
 * and given an item-click listener that passes the tapped position to onOrderListItemClick, and
 * the empty-state layout goes into myorderempty. unbind clears both fields and removes the item
 * listener, and it throws if called a second time.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;

/**
 * 我的订单列表
 */
public class OrderListActivityBinder<T extends com.cytadex.android.activitys.order.XOrderListActivity> implements Unbinder {
  protected T target;

  private View orderListView;

  public OrderListActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.order_list_view, "field 'mListView' and method 'onOrderListItemClick'");
    target.mListView = finder.castView(view, R.id.order_list_view, "field 'mListView'", PagingListView.class);
    orderListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new OrderListItemClickListener(this, target));
    target.myorderempty = finder.findRequiredViewAsType(source, R.id.my_order_empty, "field 'myorderempty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.myorderempty = null;

    ((AdapterView<?>) orderListView).setOnItemClickListener(null);
    orderListView = null;

    this.target = null;
  }
}
