/*
 * Connects ButterKnife to CollectShopFragment: bind forwards to bindFragment, which wraps the
 * target, finder and source in a new CollectShopFragmentBinder and returns it as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectShopFragment_ViewBinder
  implements ViewBinder<CollectShopFragment>
{
  @Override
  public Unbinder bind(Finder finder, CollectShopFragment target, Object source)
  {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, CollectShopFragment target, Object source)
  {
    return new CollectShopFragmentBinder<>(target, finder, source);
  }
}
