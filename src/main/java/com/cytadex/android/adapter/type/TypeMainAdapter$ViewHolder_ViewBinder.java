/*
 * Binds a TypeMainAdapter holder. bind forwards to bindViews, which builds a
 * TypeMainViewHolderUnbinder from target, finder and source and returns it for later unbinding.
 */
package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeMainAdapter$ViewHolder_ViewBinder implements ViewBinder<TypeMainAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TypeMainAdapter.ViewHolder target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, TypeMainAdapter.ViewHolder target, Object source) {
    return new TypeMainViewHolderUnbinder<>(target, finder, source);
  }
}
