/*
 * Hands view binding for the red packet detail screen to a RedPackageInfoBinder built from the
 * target activity, the finder and the source.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPackageInfoAct_ViewBinder implements ViewBinder<RedPackageInfoAct> {
  @Override public Unbinder bind(Finder finder, RedPackageInfoAct target, Object source) {
    return new RedPackageInfoBinder<>(target, finder, source);
  }
}
