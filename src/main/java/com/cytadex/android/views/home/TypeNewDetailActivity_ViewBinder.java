/*
 * Butter Knife view binder for TypeNewDetailActivity: bind casts the target to that activity and
 * returns a new TypeNewDetailActivityBinder built from the target, finder and source.
 */
package com.cytadex.android.views.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Provide access to {@link TypeNewDetailActivity} view ID bindings.
 */
public final class TypeNewDetailActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (TypeNewDetailActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, TypeNewDetailActivity target, Object source) {
    return new TypeNewDetailActivityBinder<>(target, finder, source);
  }
}
