/*
 * Connects ButterKnife's ViewBinder contract to HomeHeaderView: bind passes view, finder and
 * source to a HomeHeaderBinding and returns it as the Unbinder.
 */
package com.cytadex.android.views.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeHeaderView_ViewBinder
  implements ViewBinder<HomeHeaderView>
{
  @Override
  public Unbinder bind(Finder finder, HomeHeaderView target, Object source)
  {
    return new HomeHeaderBinding<>(target, finder, source);
  }
}
