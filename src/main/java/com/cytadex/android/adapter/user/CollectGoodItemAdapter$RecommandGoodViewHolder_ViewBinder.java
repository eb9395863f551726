/*
 * Supplies the ButterKnife view binder for RecommandGoodViewHolder, whose constructor calls
 * ButterKnife.bind; each bind wraps the holder, finder and source in a new
 * RecommandGoodViewHolderUnbinder.
 */
package com.cytadex.android.adapter.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectGoodItemAdapter$RecommandGoodViewHolder_ViewBinder implements ViewBinder<CollectGoodItemAdapter.RecommandGoodViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CollectGoodItemAdapter.RecommandGoodViewHolder target, Object source) {
    return new RecommandGoodViewHolderUnbinder<>(target, finder, source);
  }
}
