/*
 * Implements ButterKnife's ViewBinder for MyPurseListCashFragment by returning a new
 * MyPurseListCashFragmentUnbinder built from the target, finder and source.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPurseListCashFragment_ViewBinder implements ViewBinder<MyPurseListCashFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MyPurseListCashFragment target, Object source) {
    return new MyPurseListCashFragmentUnbinder<>(target, finder, source);
  }
}
