/*
 * Casts the target to BindBankCardAct and returns a BindBankCardActBinding that binds its views.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindBankCardAct_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindBankCardAct(finder, (BindBankCardAct) target, source);
  }

  public Unbinder bindBankCardAct(Finder finder, BindBankCardAct target, Object source) {
    return new BindBankCardActBinding<>(target, finder, source);
  }
}
