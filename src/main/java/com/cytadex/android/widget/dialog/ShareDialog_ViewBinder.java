/*
 * ViewBinder for ShareDialog: it casts the target and returns a new ShareDialogUnbinder, whose
 * constructor does every view lookup and click wiring.
 */
package com.cytadex.android.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareDialog_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target that is not a ShareDialog throws ClassCastException here.
    return bindShareDialog(finder, (ShareDialog) target, source);
  }

  public Unbinder bindShareDialog(Finder finder, ShareDialog target, Object source) {
    return new ShareDialogUnbinder<>(target, finder, source);
  }
}
