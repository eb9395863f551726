/*
 * ViewBinder for AllCategoryEightUpAdapter.ViewHolder: bind casts the target to that holder type
 * and delegates to createUnbinder, which builds an EightUpCategoryViewHolderUnbinder to look up
 * and assign the holder's view. Passing a different target type throws ClassCastException.
 */
package com.cytadex.android.adapter.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllCategoryEightUpAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (AllCategoryEightUpAdapter.ViewHolder)target, source);
  }

  public Unbinder createUnbinder(Finder finder, AllCategoryEightUpAdapter.ViewHolder target,
      Object source) {
    return new EightUpCategoryViewHolderUnbinder<>(target, finder, source);
  }
}
