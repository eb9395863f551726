/*
 * Binds MineOrderSubFragment's views in the Butter Knife Unbinder pattern. The constructor finds
 * the pull-to-refresh layout, the paging list view and the empty-state view in the source and
 * stores them in the target's fields; unbind sets those fields back to null.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

public class MineOrderSubFragmentBinding<T extends MineOrderSubFragment> implements Unbinder {
  protected T target;

  public MineOrderSubFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that failure.
    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pulltorefreshlayout, "field 'mPullToRefreshLayout'", AppRefreshLayout.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.order_list_view, "field 'mListView'", PagingListView.class);
    target.myorderempty = finder.findRequiredView(source, R.id.my_order_empty, "field 'myorderempty'");
  }

  @Override public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefreshLayout = null;
    target.mListView = null;
    target.myorderempty = null;

    this.target = null;
  }
}
