package com.cytadex.android.activitys.cart;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point for ShopsCarFragment. The returned Unbinder releases the bound views.
 */
public final class ShopsCarFragment_ViewBinder
  implements ViewBinder<ShopsCarFragment>
{
  @Override
  public Unbinder bind(Finder paramFinder, ShopsCarFragment paramShopsCarFragment, Object paramObject)
  {
    return new ShopsCarFragmentBinder<>(paramShopsCarFragment, paramFinder, paramObject);
  }
}
