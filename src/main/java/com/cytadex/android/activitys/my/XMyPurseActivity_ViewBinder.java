/*
 * Entry point ButterKnife uses for XMyPurseActivity; bind returns a new XMyPurseBinding as the
 * Unbinder for that activity.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XMyPurseActivity_ViewBinder implements ViewBinder<XMyPurseActivity> {
  @Override
  public Unbinder bind(Finder finder, XMyPurseActivity target, Object source) {
    return new XMyPurseBinding<>(target, finder, source);
  }
}
