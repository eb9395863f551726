/*
 * Casts the generic target to ProductExplainDialog and returns an unbinder whose constructor
 * performs every view lookup at once.
 */
package com.cytadex.android.views.mall.wieght;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductExplainDialog_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindDialog(finder, (ProductExplainDialog) target, source);
  }

  public Unbinder bindDialog(Finder finder, ProductExplainDialog target, Object source) {
    return new ProductExplainDialogUnbinder<>(target, finder, source);
  }
}
