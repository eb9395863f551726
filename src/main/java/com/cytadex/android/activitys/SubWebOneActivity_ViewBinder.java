/*
 * Butter Knife view binder for SubWebOneActivity; bind creates a SubWebOneActivityBinder for the
 * target and returns it as the Unbinder.
 */
package com.cytadex.android.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubWebOneActivity_ViewBinder implements ViewBinder<SubWebOneActivity> {
  @Override public Unbinder bind(final Finder finder, final SubWebOneActivity target, Object source) {
    return new SubWebOneActivityBinder<>(target, finder, source);
  }
}
