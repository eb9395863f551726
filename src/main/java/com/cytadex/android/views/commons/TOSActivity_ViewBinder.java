/*
 * Binds a TOSActivity's views. bind and bindActivity both return a new TOSActivityUnbinder, which
 * does the lookups in its constructor and is kept for later unbinding.
 */
package com.cytadex.android.views.commons;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TOSActivity_ViewBinder implements ViewBinder<TOSActivity> {
  @Override
  public Unbinder bind(Finder finder, TOSActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, TOSActivity target, Object source) {
    return new TOSActivityUnbinder<>(target, finder, source);
  }
}
