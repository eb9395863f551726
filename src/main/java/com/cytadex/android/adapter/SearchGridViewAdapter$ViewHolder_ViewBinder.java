/*
 * Satisfies ButterKnife's ViewBinder contract for the search label cell holder by returning a
 * SearchGridViewHolderBinder built from the target, finder and source.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchGridViewAdapter$ViewHolder_ViewBinder
  implements ViewBinder<SearchGridViewAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SearchGridViewAdapter.ViewHolder target, Object source)
  {
    return new SearchGridViewHolderBinder<>(target, finder, source);
  }
}
