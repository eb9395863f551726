/*
 * Entry point ButterKnife uses for UnEnabaleRedPackageFragment; bind returns a new
 * UnEnabaleRedPackageBinding as the Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnEnabaleRedPackageFragment_ViewBinder implements ViewBinder<UnEnabaleRedPackageFragment> {
  @Override
  public Unbinder bind(Finder finder, UnEnabaleRedPackageFragment target, Object source) {
    return new UnEnabaleRedPackageBinding<>(target, finder, source);
  }
}
