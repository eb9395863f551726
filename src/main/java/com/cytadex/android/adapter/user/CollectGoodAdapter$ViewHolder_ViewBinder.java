/*
 * Lets ButterKnife bind a CollectGoodAdapter row holder: bind casts the untyped target and hands
 * it to newUnbinder, which builds a CollectGoodViewHolderUnbinder to do the view lookups.
 */
package com.cytadex.android.adapter.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectGoodAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return newUnbinder(finder, (CollectGoodAdapter.ViewHolder) target, source);
  }

  public Unbinder newUnbinder(Finder finder, CollectGoodAdapter.ViewHolder target, Object source) {
    return new CollectGoodViewHolderUnbinder<>(target, finder, source);
  }
}
