/*
 * Binds a BussSelectDialog for ButterKnife: bind casts the target and returns a new
 * BussSelectDialogBinding built from the finder and source.
 */
package com.cytadex.android.widget.selecter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BussSelectDialog_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindDialog(finder, (BussSelectDialog) target, source);
  }

  public Unbinder bindDialog(Finder finder, final BussSelectDialog target, Object source) {
    return new BussSelectDialogBinding<>(target, finder, source);
  }
}
