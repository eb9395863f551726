/*
 * Satisfies ButterKnife's ViewBinder contract for the product row holder by returning a
 * SearchNewProductViewHolderBinder built from the target, finder and source as the Unbinder.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchNewProductListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<SearchNewProductListAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SearchNewProductListAdapter.ViewHolder target, Object source)
  {
    return new SearchNewProductViewHolderBinder<>(target, finder, source);
  }
}
