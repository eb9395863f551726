/*
 * Butter Knife uses this binder for RedPackageInfoSecondFra; it hands the target, finder and
 * source to RedPackageInfoSecondFraBinder and returns the resulting Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPackageInfoSecondFra_ViewBinder implements ViewBinder<RedPackageInfoSecondFra> {
  @Override public Unbinder bind(Finder finder, RedPackageInfoSecondFra target, Object source) {
    return new RedPackageInfoSecondFraBinder<>(target, finder, source);
  }
}
