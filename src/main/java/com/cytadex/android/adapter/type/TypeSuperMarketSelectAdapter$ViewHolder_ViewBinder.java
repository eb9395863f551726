/*
 * Binds a TypeSuperMarketSelectAdapter holder. bind hands off to bindViews, which passes target,
 * finder and source to a new TypeSuperMarketSelectViewHolderUnbinder and returns it for later
 * clearing.
 */
package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeSuperMarketSelectAdapter$ViewHolder_ViewBinder implements ViewBinder<TypeSuperMarketSelectAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TypeSuperMarketSelectAdapter.ViewHolder target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, TypeSuperMarketSelectAdapter.ViewHolder target, Object source) {
    return new TypeSuperMarketSelectViewHolderUnbinder<>(target, finder, source);
  }
}
