/*
 * Entry point ButterKnife uses for XMyPurseListVoucherFragment; bind returns a new
 * PurseVoucherFragmentBinding as the Unbinder for it.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XMyPurseListVoucherFragment_ViewBinder implements ViewBinder<XMyPurseListVoucherFragment> {
  @Override
  public Unbinder bind(Finder finder, XMyPurseListVoucherFragment target, Object source) {
    return new PurseVoucherFragmentBinding<>(target, finder, source);
  }
}
