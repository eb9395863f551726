/*
 * Supplies the ButterKnife view binder for CollectGoodViewHolder: each bind call passes the
 * holder, finder and source view to a new CollectGoodItemViewHolderUnbinder and returns it.
 */
package com.cytadex.android.adapter.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectGoodItemAdapter$CollectGoodViewHolder_ViewBinder implements ViewBinder<CollectGoodItemAdapter.CollectGoodViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CollectGoodItemAdapter.CollectGoodViewHolder target, Object source) {
    return new CollectGoodItemViewHolderUnbinder<>(target, finder, source);
  }
}
