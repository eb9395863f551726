/*
 * ViewBinder entry point for SetLoginPassActivity. bind creates a SetLoginPassActivityUnbinder,
 * which does all lookups at once, and returns it so the caller can unbind later.
 */
package com.cytadex.android.activitys.auth.forget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetLoginPassActivity_ViewBinder implements ViewBinder<SetLoginPassActivity> {
  @Override public Unbinder bind(final Finder finder, final SetLoginPassActivity target,
      Object source) {
    return new SetLoginPassActivityUnbinder<>(target, finder, source);
  }
}
