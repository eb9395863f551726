/*
 * Connects ButterKnife's ViewBinder contract to HomeWebMallView: bind passes view, finder and
 * source to a HomeWebMallBinding and returns it as the Unbinder.
 */
package com.cytadex.android.views.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWebMallView_ViewBinder
  implements ViewBinder<HomeWebMallView>
{
  @Override
  public Unbinder bind(Finder finder, HomeWebMallView target, Object source)
  {
    return new HomeWebMallBinding<>(target, finder, source);
  }
}
