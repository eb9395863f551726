/*
 * ButterKnife ViewBinder for AppUpdateingDialog; bind just forwards to createUnbinder, which
 * returns a new AppUpdateingDialogBinding made from the target dialog, the finder and the source
 * object.
 */
package com.cytadex.android.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppUpdateingDialog_ViewBinder implements ViewBinder<AppUpdateingDialog> {
  @Override public Unbinder bind(Finder finder, AppUpdateingDialog target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      final AppUpdateingDialog target, Object source) {
    return new AppUpdateingDialogBinding<>(target, finder, source);
  }
}
