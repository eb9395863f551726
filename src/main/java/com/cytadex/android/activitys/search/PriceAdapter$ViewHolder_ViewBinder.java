/*
 * Binds a PriceAdapter.ViewHolder for ButterKnife: bind forwards to bindViewHolder, which returns
 * a new PriceViewHolderBinding built from the target, finder and source as the Unbinder.
 */
package com.cytadex.android.activitys.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceAdapter$ViewHolder_ViewBinder implements ViewBinder<PriceAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PriceAdapter.ViewHolder target, Object source) {
    return bindViewHolder(finder, target, source);
  }

  public Unbinder bindViewHolder(Finder finder, PriceAdapter.ViewHolder target, Object source) {
    return new PriceViewHolderBinding<PriceAdapter.ViewHolder>(target, finder, source);
  }
}
