/*
 * Connects ButterKnife to CollectActivity: bind forwards to bindActivity, which wraps the target,
 * finder and source in a new CollectActivityBinder and returns it as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectActivity_ViewBinder
  implements ViewBinder<CollectActivity>
{
  @Override
  public Unbinder bind(Finder finder, CollectActivity target, Object source)
  {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, CollectActivity target, Object source)
  {
    return new CollectActivityBinder<>(target, finder, source);
  }
}
