/*
 * Casts ButterKnife's untyped bind target to MapActivity and returns a MapActivityBinding, built
 * from target, finder and source, as the Unbinder.
 */
package com.cytadex.android.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (MapActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, MapActivity target,
      Object source) {
    return new MapActivityBinding<>(target, finder, source);
  }
}
