/*
 * ButterKnife view binder for NickEditActivity: bind wraps the target, finder and view source in a
 * new NickEditActivityBinding and returns it as the Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NickEditActivity_ViewBinder
  implements ViewBinder<NickEditActivity>
{
  @Override
  public Unbinder bind(Finder finder, NickEditActivity target, Object source)
  {
    return new NickEditActivityBinding<>(target, finder, source);
  }
}
