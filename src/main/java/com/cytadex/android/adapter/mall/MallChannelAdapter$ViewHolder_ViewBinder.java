/*
 * Binder that ButterKnife uses for MallChannelAdapter.ViewHolder: bind() delegates to
 * bindViewHolder(), which creates a MallChannelViewBinder for the holder and source view and
 * returns it as the Unbinder.
 */
package com.cytadex.android.adapter.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallChannelAdapter$ViewHolder_ViewBinder implements ViewBinder<MallChannelAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallChannelAdapter.ViewHolder target, Object source) {
    return bindViewHolder(finder, target, source);
  }

  public Unbinder bindViewHolder(Finder finder, MallChannelAdapter.ViewHolder target, Object source) { return new MallChannelViewBinder<>(target, finder, source); }
}
