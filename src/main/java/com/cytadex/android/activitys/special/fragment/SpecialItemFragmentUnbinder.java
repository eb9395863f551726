/*
 * Assigns SpecialItemFragment's list and refresh layout from source when built, and sets them back
 * to null on unbind. Each instance can unbind once; a second call throws IllegalStateException.
 */
package com.cytadex.android.activitys.special.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.components.widget.pulltorefresh.lqr.LQRRecyclerView;

public class SpecialItemFragmentUnbinder<T extends SpecialItemFragment> implements Unbinder {
  protected T target;

  public SpecialItemFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given type.
    target.spectialList = finder.findRequiredViewAsType(source, R.id.spectial_list, "field 'spectialList'", LQRRecyclerView.class);
    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pulltorefreshlayout, "field 'mPullToRefreshLayout'", AppRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spectialList = null;
    target.mPullToRefreshLayout = null;

    // Clearing target marks this binder as used, so a later unbind throws.
    this.target = null;
  }
}
