/*
 * Binds a TypeMenuSelectorAdapter holder. bind delegates to bindViews, which passes target, finder
 * and source to a new TypeMenuSelectorViewHolderUnbinder and returns it as the Unbinder.
 */
package com.cytadex.android.adapter.type;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeMenuSelectorAdapter$ViewHolder_ViewBinder implements ViewBinder<TypeMenuSelectorAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TypeMenuSelectorAdapter.ViewHolder target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, TypeMenuSelectorAdapter.ViewHolder target, Object source) {
    return new TypeMenuSelectorViewHolderUnbinder<>(target, finder, source);
  }
}
