/*
 * Butter Knife view binder for ShopCartFragment: bind returns a new ShopCartFragmentBinding built
 * from the target, finder and source, as the Unbinder.
 */
package com.cytadex.android.activitys.cart;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCartFragment_ViewBinder
  implements ViewBinder<ShopCartFragment>
{
  @Override
  public Unbinder bind(Finder finder, ShopCartFragment target, Object source)
  {
    return new ShopCartFragmentBinding<>(target, finder, source);
  }
}
