/*
 * Butter Knife view binder that binds a CityHotGoodActivity by returning a new
 * CityHotGoodActivityBinder built from target, finder and source.
 */
package com.cytadex.android.activitys.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityHotGoodActivity_ViewBinder implements ViewBinder<CityHotGoodActivity> {
  @Override
  public Unbinder bind(Finder finder, CityHotGoodActivity target, Object source) {
    return new CityHotGoodActivityBinder<>(target, finder, source);
  }
}
