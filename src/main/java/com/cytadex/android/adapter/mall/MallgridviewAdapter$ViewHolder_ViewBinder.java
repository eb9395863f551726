/*
 * ButterKnife view binder for MallgridviewAdapter rows; bind hands target, finder and source to
 * MallGridChildViewBinder, returned as the Unbinder.
 */
package com.cytadex.android.adapter.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallgridviewAdapter$ViewHolder_ViewBinder implements ViewBinder<MallgridviewAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallgridviewAdapter.ViewHolder target, Object source) {
    return new MallGridChildViewBinder<>(target, finder, source);
  }
}
