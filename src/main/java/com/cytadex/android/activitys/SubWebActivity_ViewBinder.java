/*
 * Butter Knife view binder for SubWebActivity: bind passes target, finder and source into a new
 * SubWebActivityUnbinder and returns it.
 */
package com.cytadex.android.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubWebActivity_ViewBinder implements ViewBinder<SubWebActivity> {
  @Override public Unbinder bind(Finder finder, SubWebActivity target, Object source) {
    return new SubWebActivityUnbinder<>(target, finder, source);
  }
}
