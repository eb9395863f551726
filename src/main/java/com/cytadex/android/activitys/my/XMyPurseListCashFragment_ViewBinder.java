/*
 * Entry point ButterKnife uses for XMyPurseListCashFragment; bind returns a new
 * PurseCashFragmentBinding as its Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XMyPurseListCashFragment_ViewBinder implements ViewBinder<XMyPurseListCashFragment> {
  @Override
  public Unbinder bind(Finder finder, XMyPurseListCashFragment target, Object source) {
    return new PurseCashFragmentBinding<>(target, finder, source);
  }
}
