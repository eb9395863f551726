/*
 * Butter Knife ViewBinder for NormalHomeTypeAdapter's holder. bind casts the target to that holder
 * type and passes it, with the finder and source, to a new NormalHomeTypeViewHolderBinder, which
 * it returns.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NormalHomeTypeAdapter$ViewHolder_ViewBinder
    implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (NormalHomeTypeAdapter.ViewHolder) target, source);
  }

  public Unbinder createBinding(Finder finder, NormalHomeTypeAdapter.ViewHolder target,
      Object source) {
    return new NormalHomeTypeViewHolderBinder<>(target, finder, source);
  }
}
