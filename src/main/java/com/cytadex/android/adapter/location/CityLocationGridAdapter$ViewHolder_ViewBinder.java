/*
 * Binder that ButterKnife uses for CityLocationGridAdapter.ViewHolder: bind() forwards to
 * bindViewHolder(), which returns a new CityLocationGridAdapterViewHolderUnbinder that fills the
 * holder's name view when built and can clear it later.
 */
package com.cytadex.android.adapter.location;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityLocationGridAdapter$ViewHolder_ViewBinder implements ViewBinder<CityLocationGridAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CityLocationGridAdapter.ViewHolder target, Object source) {
    return bindViewHolder(finder, target, source);
  }

  public Unbinder bindViewHolder(Finder finder, CityLocationGridAdapter.ViewHolder target, Object source) { return new CityLocationGridAdapterViewHolderUnbinder<>(target, finder, source); }
}
