/*
 * Connects ButterKnife to CollectGoodFragment: bind forwards to bindFragment, which wraps the
 * target, finder and source in a new CollectGoodFragmentBinder and returns it as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectGoodFragment_ViewBinder
  implements ViewBinder<CollectGoodFragment>
{
  @Override
  public Unbinder bind(Finder finder, CollectGoodFragment target, Object source)
  {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, CollectGoodFragment target, Object source)
  {
    return new CollectGoodFragmentBinder<>(target, finder, source);
  }
}
