/*
 * Connects ButterKnife's ViewBinder contract to the adapter's row holder: bind passes target,
 * finder and source to a GoodsItemViewBinder and returns it as the Unbinder that later releases
 * the bindings.
 */
package com.cytadex.android.views.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragmentAdapter$ViewHolder_ViewBinder
  implements ViewBinder<HomeFragmentAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, HomeFragmentAdapter.ViewHolder target, Object source)
  {
    return new GoodsItemViewBinder<>(target, finder, source);
  }
}
