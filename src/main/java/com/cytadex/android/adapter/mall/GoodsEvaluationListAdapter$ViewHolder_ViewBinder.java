/*
 * ButterKnife binder for GoodsEvaluationListAdapter.ViewHolder: bind() hands the holder, finder
 * and source view to bindViewHolder(), which returns a new GoodsEvaluationViewBinder as the
 * Unbinder for that holder.
 */
package com.cytadex.android.adapter.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsEvaluationListAdapter$ViewHolder_ViewBinder implements ViewBinder<GoodsEvaluationListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsEvaluationListAdapter.ViewHolder target, Object source) {
    return bindViewHolder(finder, target, source);
  }

  public Unbinder bindViewHolder(Finder finder, GoodsEvaluationListAdapter.ViewHolder target, Object source) { return new GoodsEvaluationViewBinder<>(target, finder, source); }
}
