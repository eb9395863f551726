/*
 * ButterKnife view binder for PublicSignalActivity: bind passes the target, finder and view source
 * to a new PublicSignalActivityBinding and returns that as the Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublicSignalActivity_ViewBinder
  implements ViewBinder<PublicSignalActivity>
{
  @Override
  public Unbinder bind(Finder finder, PublicSignalActivity target, Object source)
  {
    return new PublicSignalActivityBinding<>(target, finder, source);
  }
}
