/*
 * ViewBinder for AllCategoryAdapter.ViewHolder: bind casts the untyped target to that holder and
 * passes it to createUnbinder, which performs the view lookups by constructing a
 * CategoryViewHolderUnbinder. A target of any other type fails with ClassCastException at the
 * cast.
 */
package com.cytadex.android.adapter.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllCategoryAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (AllCategoryAdapter.ViewHolder)target, source);
  }

  public Unbinder createUnbinder(Finder finder, AllCategoryAdapter.ViewHolder target,
      Object source) {
    return new CategoryViewHolderUnbinder<>(target, finder, source);
  }
}
