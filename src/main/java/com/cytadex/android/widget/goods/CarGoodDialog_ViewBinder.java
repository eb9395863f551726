/*
 * ButterKnife binder for CarGoodDialog: bind casts the target and delegates to bindDialog, which
 * returns a new CarGoodDialogUnbinder built from target, finder and source.
 */
package com.cytadex.android.widget.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarGoodDialog_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindDialog(finder, (CarGoodDialog) target, source);
  }

  public Unbinder bindDialog(Finder finder, CarGoodDialog target, Object source) {
    return new CarGoodDialogUnbinder<>(target, finder, source);
  }
}
