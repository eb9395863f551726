/*
 * ButterKnife ViewBinder for AppUpdateDialog: bind simply delegates to createUnbinder, which
 * returns a new AppUpdateDialogUnbinder built from the target dialog, the finder and the source
 * object.
 */
package com.cytadex.android.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppUpdateDialog_ViewBinder implements ViewBinder<AppUpdateDialog> {
  @Override public Unbinder bind(Finder finder, AppUpdateDialog target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      final AppUpdateDialog target, Object source) {
    return new AppUpdateDialogUnbinder<>(target, finder, source);
  }
}
