package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands PublicSignalActivity's annotated views to PublicSignalActivityBinding; the Unbinder
 * returned undoes that binding.
 */
public final class PublicSignalActivity_ViewBinder
  implements ViewBinder<PublicSignalActivity>
{
  @Override
  public Unbinder bind(Finder paramFinder, PublicSignalActivity paramPublicSignalActivity, Object paramObject)
  {
    return new PublicSignalActivityBinding<>(paramPublicSignalActivity, paramFinder, paramObject);
  }
}
