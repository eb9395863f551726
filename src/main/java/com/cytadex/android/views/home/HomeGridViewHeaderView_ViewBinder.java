/*
 * Connects ButterKnife's ViewBinder contract to HomeGridViewHeaderView: bind passes view, finder
 * and source to a HomeGridViewHeaderBinding and returns it as the Unbinder.
 */
package com.cytadex.android.views.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGridViewHeaderView_ViewBinder
  implements ViewBinder<HomeGridViewHeaderView>
{
  @Override
  public Unbinder bind(Finder finder, HomeGridViewHeaderView target, Object source)
  {
    return new HomeGridViewHeaderBinding<>(target, finder, source);
  }
}
