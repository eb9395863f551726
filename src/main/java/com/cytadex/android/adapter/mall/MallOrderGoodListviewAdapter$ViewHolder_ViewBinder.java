/*
 * Supplies ButterKnife with the binder for the adapter's ViewHolder: each bind call returns a new
 * MallOrderGoodViewBinder built from the target, finder and source.
 */
package com.cytadex.android.adapter.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderGoodListviewAdapter$ViewHolder_ViewBinder
    implements ViewBinder<MallOrderGoodListviewAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallOrderGoodListviewAdapter.ViewHolder target,
      Object source) {
    return new MallOrderGoodViewBinder<>(target, finder, source);
  }
}
