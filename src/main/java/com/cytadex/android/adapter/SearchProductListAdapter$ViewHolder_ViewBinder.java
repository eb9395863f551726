/*
 * Satisfies ButterKnife's ViewBinder contract for the product row holder by returning, as the
 * Unbinder, a SearchProductViewHolderBinder built from the target, finder and source.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchProductListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<SearchProductListAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SearchProductListAdapter.ViewHolder target, Object source)
  {
    return new SearchProductViewHolderBinder<>(target, finder, source);
  }
}
