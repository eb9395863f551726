/*
 * Butter Knife ViewBinder for EnabaleRedPackageFragment: bind delegates to bindFragment, which
 * creates an EnabaleRedPackageFragmentBinding over target and source and returns it as the
 * Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EnabaleRedPackageFragment_ViewBinder implements ViewBinder<EnabaleRedPackageFragment> {
  @Override
  public Unbinder bind(Finder finder, EnabaleRedPackageFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, EnabaleRedPackageFragment target, Object source) {
    return new EnabaleRedPackageFragmentBinding<>(target, finder, source);
  }
}
