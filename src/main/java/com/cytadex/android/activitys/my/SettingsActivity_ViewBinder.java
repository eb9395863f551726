/*
 * Implements ButterKnife's ViewBinder for SettingsActivity by returning a new
 * SettingsActivityUnbinder built from the target, finder and source.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingsActivity_ViewBinder implements ViewBinder<SettingsActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SettingsActivity target, Object source) {
    return new SettingsActivityUnbinder<>(target, finder, source);
  }
}
