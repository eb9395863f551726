/*
 * Gives Butter Knife the binder for CaptureActivity: bind delegates to createUnbinder, which
 * returns a new CaptureActivityBinding for the target, finder and source.
 */
package com.cytadex.android.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CaptureActivity_ViewBinder implements ViewBinder<CaptureActivity> {
  @Override public Unbinder bind(Finder finder, CaptureActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final CaptureActivity target, Object source) {
    return new CaptureActivityBinding<>(target, finder, source);
  }
}
