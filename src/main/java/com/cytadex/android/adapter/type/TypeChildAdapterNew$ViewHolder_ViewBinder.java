/*
 * Binds a TypeChildAdapterNew holder by handing target, finder and source to a new
 * TypeChildViewHolderUnbinder2. That unbinder is returned so the caller can clear the binding
 * later.
 */
package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeChildAdapterNew$ViewHolder_ViewBinder implements ViewBinder<TypeChildAdapterNew.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TypeChildAdapterNew.ViewHolder target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, TypeChildAdapterNew.ViewHolder target, Object source) {
    return new TypeChildViewHolderUnbinder2<>(target, finder, source);
  }
}
