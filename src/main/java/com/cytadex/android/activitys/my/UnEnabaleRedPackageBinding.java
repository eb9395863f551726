/*
 * Binds the paging list and the empty view of UnEnabaleRedPackageFragment into its fields and
 * nulls them on unbind, so the fragment must not use these fields after unbind.
 */
package com.cytadex.android.activitys.my;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;

public class UnEnabaleRedPackageBinding<T extends UnEnabaleRedPackageFragment> implements Unbinder {
  protected T target;

  public UnEnabaleRedPackageBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pagingListView = finder.findRequiredViewAsType(source, R.id.paging_list_view, "field 'pagingListView'", PagingListView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pagingListView = null;
    target.emptyView = null;

    this.target = null;
  }
}
