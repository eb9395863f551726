/*
 * Lets ButterKnife bind a HomeChannelTypeAdapter.ViewHolder: bind builds a
 * HomeChannelTypeAdapter$ViewHolder_ViewBinding that fills the holder's fields from source, and
 * returns it as the Unbinder that later clears them.
 */
package com.cytadex.android.adapter.wrapper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeChannelTypeAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeChannelTypeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeChannelTypeAdapter.ViewHolder target, Object source) {
    return new HomeChannelTypeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
