/*
 * Binds a SearchPopupWindow for ButterKnife: bind forwards to bindWindow, which returns a new
 * SearchPopupWindowBinding built from the target, finder and source.
 */
package com.cytadex.android.activitys.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchPopupWindow_ViewBinder implements ViewBinder<SearchPopupWindow> {
  @Override
  public Unbinder bind(Finder finder, SearchPopupWindow target, Object source) {
    return bindWindow(finder, target, source);
  }

  public Unbinder bindWindow(Finder finder, SearchPopupWindow target, Object source) {
    return new SearchPopupWindowBinding<SearchPopupWindow>(target, finder, source);
  }
}
