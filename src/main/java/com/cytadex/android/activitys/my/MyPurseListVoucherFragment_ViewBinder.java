/*
 * Implements ButterKnife's ViewBinder for MyPurseListVoucherFragment by returning a new
 * MyPurseListVoucherFragmentUnbinder built from the target, finder and source.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPurseListVoucherFragment_ViewBinder implements ViewBinder<MyPurseListVoucherFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MyPurseListVoucherFragment target, Object source) {
    return new MyPurseListVoucherFragmentUnbinder<>(target, finder, source);
  }
}
