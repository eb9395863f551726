/*
 * Binds a SearchActivity for ButterKnife: bind forwards to bindActivity, which returns a new
 * SearchActivityBinding built from the target, finder and source.
 */
package com.cytadex.android.activitys.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, SearchActivity target, Object source) {
    return new SearchActivityBinding<SearchActivity>(target, finder, source);
  }
}
