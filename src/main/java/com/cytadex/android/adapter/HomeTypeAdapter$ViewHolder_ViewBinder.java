/*
 * Butter Knife ViewBinder for HomeTypeAdapter's holder. bind casts the target to that holder type
 * and passes it, with the finder and source, to a new HomeTypeViewHolderBinder, which it returns
 * as the Unbinder.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTypeAdapter$ViewHolder_ViewBinder
    implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (HomeTypeAdapter.ViewHolder) target, source);
  }

  public Unbinder createBinding(Finder finder, HomeTypeAdapter.ViewHolder target, Object source) {
    return new HomeTypeViewHolderBinder<>(target, finder, source);
  }
}
