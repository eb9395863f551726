/*
 * Satisfies ButterKnife's ViewBinder contract for the industry row holder by returning, as the
 * Unbinder, a SearchBussSelectViewHolderBinder built from the target, finder and source.
 */
package com.cytadex.android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchBussSelectAdapter$ViewHolder_ViewBinder
  implements ViewBinder<SearchBussSelectAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SearchBussSelectAdapter.ViewHolder target, Object source)
  {
    return new SearchBussSelectViewHolderBinder<>(target, finder, source);
  }
}
