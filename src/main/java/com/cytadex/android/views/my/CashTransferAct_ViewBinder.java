/*
 * Casts the target to CashTransferAct and returns a CashTransferActBinding that binds its views.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashTransferAct_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindTransferAct(finder, (CashTransferAct) target, source);
  }

  public Unbinder bindTransferAct(Finder finder, CashTransferAct target, Object source) {
    return new CashTransferActBinding<>(target, finder, source);
  }
}
