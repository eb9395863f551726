/*
 * Casts the target to CashRechargeAct and returns a CashRechargeActBinding that binds its views.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashRechargeAct_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindRechargeAct(finder, (CashRechargeAct) target, source);
  }

  public Unbinder bindRechargeAct(Finder finder, CashRechargeAct target, Object source) {
    return new CashRechargeActBinding<>(target, finder, source);
  }
}
