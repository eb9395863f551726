/*
 * Satisfies ButterKnife's ViewBinder contract for the area row holder by returning a
 * SearchViewViewHolderUnbinder built from the target, finder and source.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchViewAdapter$ViewHolder_ViewBinder
  implements ViewBinder<SearchViewAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SearchViewAdapter.ViewHolder target, Object source)
  {
    return new SearchViewViewHolderUnbinder<>(target, finder, source);
  }
}
