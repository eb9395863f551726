/*
 * Tells ButterKnife how to bind a CityLocationAdapter.ViewHolder: bind() delegates to
 * bindViewHolder(), which builds a CityLocationAdapterViewHolderUnbinder that looks the views up
 * at once and is returned so they can be cleared later.
 */
package com.cytadex.android.adapter.location;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityLocationAdapter$ViewHolder_ViewBinder implements ViewBinder<CityLocationAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CityLocationAdapter.ViewHolder target, Object source) {
    return bindViewHolder(finder, target, source);
  }

  public Unbinder bindViewHolder(Finder finder, CityLocationAdapter.ViewHolder target, Object source) { return new CityLocationAdapterViewHolderUnbinder<>(target, finder, source); }
}
