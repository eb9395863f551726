/*
 * Entry point for binding a TypeChildAdapter holder. bind passes straight to bindViews, which
 * builds a TypeChildViewHolderUnbinder and returns it so the binding can be cleared later.
 */
package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeChildAdapter$ViewHolder_ViewBinder implements ViewBinder<TypeChildAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TypeChildAdapter.ViewHolder target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, TypeChildAdapter.ViewHolder target, Object source) {
    return new TypeChildViewHolderUnbinder<>(target, finder, source);
  }
}
