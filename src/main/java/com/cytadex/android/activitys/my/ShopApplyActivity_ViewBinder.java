package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands ShopApplyActivity's annotated views and click handlers to ShopApplyBinding.
 */
public final class ShopApplyActivity_ViewBinder
  implements ViewBinder<ShopApplyActivity>
{
  @Override
  public Unbinder bind(Finder paramFinder, ShopApplyActivity paramShopApplyActivity, Object paramObject)
  {
    return new ShopApplyBinding<>(paramShopApplyActivity, paramFinder, paramObject);
  }
}
