/*
 * Butter Knife entry point for MineOrderSubFragment: bind delegates to bindFragment, which returns
 * a MineOrderSubFragmentBinding for the fragment and source as its Unbinder.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineOrderSubFragment_ViewBinder implements ViewBinder<MineOrderSubFragment> {
  @Override
  public Unbinder bind(Finder finder, MineOrderSubFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(final Finder finder, final MineOrderSubFragment target,
      Object source) {
    return new MineOrderSubFragmentBinding<MineOrderSubFragment>(target, finder, source);
  }
}
