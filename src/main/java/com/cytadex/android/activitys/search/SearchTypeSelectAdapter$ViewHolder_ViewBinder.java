/*
 * Binds a SearchTypeSelectAdapter.ViewHolder for ButterKnife: bind forwards to bindViewHolder,
 * which returns a new TypeViewHolderBinding built from the target, finder and source as the
 * Unbinder.
 */
package com.cytadex.android.activitys.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchTypeSelectAdapter$ViewHolder_ViewBinder implements ViewBinder<SearchTypeSelectAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchTypeSelectAdapter.ViewHolder target, Object source) {
    return bindViewHolder(finder, target, source);
  }

  public Unbinder bindViewHolder(Finder finder, SearchTypeSelectAdapter.ViewHolder target, Object source) {
    return new TypeViewHolderBinding<SearchTypeSelectAdapter.ViewHolder>(target, finder, source);
  }
}
