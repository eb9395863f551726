/*
 * Butter Knife view binder for ShopsCarFragment: bind returns a new ShopsCarFragmentBinder built
 * from the target, finder and source, as the Unbinder.
 */
package com.cytadex.android.activitys.cart;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopsCarFragment_ViewBinder
  implements ViewBinder<ShopsCarFragment>
{
  @Override
  public Unbinder bind(Finder finder, ShopsCarFragment target, Object source)
  {
    return new ShopsCarFragmentBinder<>(target, finder, source);
  }
}
