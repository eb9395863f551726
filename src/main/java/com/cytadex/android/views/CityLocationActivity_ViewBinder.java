/*
 * Gives Butter Knife the binder for CityLocationActivity: bind delegates to createUnbinder, which
 * returns a new CityLocationActivityBinding for the target, finder and source.
 */
package com.cytadex.android.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityLocationActivity_ViewBinder implements ViewBinder<CityLocationActivity> {
  @Override public Unbinder bind(Finder finder, CityLocationActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final CityLocationActivity target,
      Object source) {
    return new CityLocationActivityBinding<>(target, finder, source);
  }
}
