/*
 * Supplies the ButterKnife view binder for CollectShopAdapter.ViewHolder: each bind returns a new
 * CollectShopViewBinding over the holder, finder and source view.
 */
package com.cytadex.android.adapter.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectShopAdapter$ViewHolder_ViewBinder implements ViewBinder<CollectShopAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CollectShopAdapter.ViewHolder target, Object source) {
    return new CollectShopViewBinding<>(target, finder, source);
  }
}
