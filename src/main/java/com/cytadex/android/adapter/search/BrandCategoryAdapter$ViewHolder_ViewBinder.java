/*
 * ViewBinder for BrandCategoryAdapter.ViewHolder: bind casts the target to that holder and passes
 * it to createUnbinder, which constructs a BrandCategoryViewHolderUnbinder to look up txt_content.
 * A target of the wrong type throws ClassCastException.
 */
package com.cytadex.android.adapter.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandCategoryAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (BrandCategoryAdapter.ViewHolder)target, source);
  }

  public Unbinder createUnbinder(Finder finder, BrandCategoryAdapter.ViewHolder target,
      Object source) {
    return new BrandCategoryViewHolderUnbinder<>(target, finder, source);
  }
}
