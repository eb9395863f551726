/*
 * ButterKnife view binder for ShopApplyActivity: bind builds a ShopApplyBinding from the target,
 * finder and view source and returns it as the Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopApplyActivity_ViewBinder
  implements ViewBinder<ShopApplyActivity>
{
  @Override
  public Unbinder bind(Finder finder, ShopApplyActivity target, Object source)
  {
    return new ShopApplyBinding<>(target, finder, source);
  }
}
