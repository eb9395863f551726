/*
 * Links the view-binding library to SearchMallGoodsActivity by building a
 * SearchMallGoodsActivityBinding for the target.
 */
package com.cytadex.android.views.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchMallGoodsActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException if target is not a SearchMallGoodsActivity.
    return bindActivity(finder, (SearchMallGoodsActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, SearchMallGoodsActivity target, Object source) {
    return new SearchMallGoodsActivityBinding<>(target, finder, source);
  }
}
