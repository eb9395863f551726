/*
 * ButterKnife view binder for ShopApplyStatusActivity: bind builds a ShopApplyStatusBinding from
 * the target, finder and view source and returns it as the Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopApplyStatusActivity_ViewBinder
  implements ViewBinder<ShopApplyStatusActivity>
{
  @Override
  public Unbinder bind(Finder finder, ShopApplyStatusActivity target, Object source)
  {
    return new ShopApplyStatusBinding<>(target, finder, source);
  }
}
