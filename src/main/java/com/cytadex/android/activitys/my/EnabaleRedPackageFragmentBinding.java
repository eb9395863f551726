/*
 * Looks up the paging list view and the empty layout in a layout source and stores them on an
 * EnabaleRedPackageFragment, failing if either is missing. unbind nulls both fields again.
 */
package com.cytadex.android.activitys.my;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;

public class EnabaleRedPackageFragmentBinding<T extends EnabaleRedPackageFragment> implements Unbinder {
  protected T target;

  public EnabaleRedPackageFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pagingListView = finder.findRequiredViewAsType(source, R.id.paging_list_view, "field 'pagingListView'", PagingListView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pagingListView = null;
    target.emptyView = null;

    this.target = null;
  }
}
