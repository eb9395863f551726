/*
 * Satisfies ButterKnife's ViewBinder contract for the shop row holder by returning a
 * SearchShopViewHolderUnbinder built from the target, finder and source.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchShopListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<SearchShopListAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SearchShopListAdapter.ViewHolder target, Object source)
  {
    return new SearchShopViewHolderUnbinder<>(target, finder, source);
  }
}
