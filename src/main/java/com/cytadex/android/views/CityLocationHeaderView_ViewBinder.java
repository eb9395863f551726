/*
 * Gives Butter Knife the binder for CityLocationHeaderView: bind delegates to createUnbinder,
 * which returns a new CityLocationHeaderViewBinding for the target, finder and source.
 */
package com.cytadex.android.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityLocationHeaderView_ViewBinder implements ViewBinder<CityLocationHeaderView> {
  @Override public Unbinder bind(Finder finder, CityLocationHeaderView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final CityLocationHeaderView target,
      Object source) {
    return new CityLocationHeaderViewBinding<>(target, finder, source);
  }
}
