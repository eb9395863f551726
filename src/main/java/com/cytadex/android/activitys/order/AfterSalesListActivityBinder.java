/*
 * Binds the after-sales list screen to its activity: the constructor looks up four views by
 * resource ID and stores them in the activity's fields, and unbind sets them back to null. The
 * finder throws when a required view is missing or has the wrong type, so a layout lacking any of
 * these IDs fails as soon as binding runs.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

/**
 * 退货退款列表
 */
public class AfterSalesListActivityBinder<T extends com.cytadex.android.activitys.order.AfterSalesListActivity> implements Unbinder {
  protected T target;

  public AfterSalesListActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pulltorefreshlayout, "field 'mPullToRefreshLayout'", AppRefreshLayout.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.paging_list_view, "field 'mListView'", PagingListView.class);
    target.myaftersaleslistempty = finder.findRequiredView(source, R.id.my_aftersaleslist_empty, "field 'myaftersaleslistempty'");
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first; a second unbind then finds it null and throws, so
    // each binder can be unbound only once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefreshLayout = null;
    target.mListView = null;
    target.myaftersaleslistempty = null;
    target.title_bar = null;

    this.target = null;
  }
}
