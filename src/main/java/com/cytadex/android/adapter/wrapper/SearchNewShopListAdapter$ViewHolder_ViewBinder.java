/*
 * Lets ButterKnife bind a SearchNewShopListAdapter.ViewHolder: bind builds a
 * SearchNewShopListAdapter$ViewHolder_ViewBinding that fills the holder from source, and returns
 * it as the Unbinder that clears it.
 */
package com.cytadex.android.adapter.wrapper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchNewShopListAdapter$ViewHolder_ViewBinder implements ViewBinder<SearchNewShopListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchNewShopListAdapter.ViewHolder target, Object source) {
    return new SearchNewShopListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
