/*
 * ButterKnife ViewBinder for CheckProductAreaDialog: bind only forwards to createUnbinder, which
 * returns a new CheckProductAreaDialogBinding constructed from the target dialog, the finder and
 * the source object.
 */
package com.cytadex.android.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckProductAreaDialog_ViewBinder implements ViewBinder<CheckProductAreaDialog> {
  @Override public Unbinder bind(Finder finder, CheckProductAreaDialog target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      final CheckProductAreaDialog target, Object source) {
    return new CheckProductAreaDialogBinding<>(target, finder, source);
  }
}
