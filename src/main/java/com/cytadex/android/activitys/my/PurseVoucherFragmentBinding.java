/*
 * Binds the paging list view and empty view of XMyPurseListVoucherFragment by id; unbind nulls
 * both fields and the target, and a second unbind throws IllegalStateException.
 */
package com.cytadex.android.activitys.my;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;

public class PurseVoucherFragmentBinding<T extends XMyPurseListVoucherFragment> implements Unbinder {
  protected T target;

  public PurseVoucherFragmentBinding(T target, Finder finder, Object view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, so the
    // layout must keep both ids with these types.
    target.pagingListView = finder.findRequiredViewAsType(view, R.id.paging_list_view, "field 'pagingListView'", PagingListView.class);
    target.emptyView = finder.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pagingListView = null;
    target.emptyView = null;

    this.target = null;
  }
}
