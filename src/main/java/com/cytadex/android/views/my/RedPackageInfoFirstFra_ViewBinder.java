/*
 * Butter Knife uses this binder for RedPackageInfoFirstFra; it hands the target, finder and source
 * to RedPackageInfoFirstFraBinder and returns the resulting Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPackageInfoFirstFra_ViewBinder implements ViewBinder<RedPackageInfoFirstFra> {
  @Override public Unbinder bind(Finder finder, RedPackageInfoFirstFra target, Object source) {
    return new RedPackageInfoFirstFraBinder<>(target, finder, source);
  }
}
