/*
 * ButterKnife ViewBinder for ProgressDialog: bind delegates to createUnbinder, which returns a new
 * ProgressDialogUnbinder built from the target dialog, the finder and the source object.
 */
package com.cytadex.android.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProgressDialog_ViewBinder implements ViewBinder<ProgressDialog> {
  @Override public Unbinder bind(Finder finder, ProgressDialog target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      final ProgressDialog target, Object source) {
    return new ProgressDialogUnbinder<>(target, finder, source);
  }
}
