/*
 * Entry point ButterKnife uses for XMyPurseListActivity; bind returns a new
 * PurseListActivityBinding as the Unbinder for the activity.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XMyPurseListActivity_ViewBinder implements ViewBinder<XMyPurseListActivity> {
  @Override
  public Unbinder bind(Finder finder, XMyPurseListActivity target, Object source) {
    return new PurseListActivityBinding<>(target, finder, source);
  }
}
