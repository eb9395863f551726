/*
 * ButterKnife binder for MallExpandListAdapter.GroupViewHolder: bind() forwards to
 * bindViewHolder(), which returns a new MallExpandGroupViewBinder built from the holder, finder
 * and source view as the group header's Unbinder.
 */
package com.cytadex.android.adapter.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallExpandListAdapter$GroupViewHolder_ViewBinder implements ViewBinder<MallExpandListAdapter.GroupViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallExpandListAdapter.GroupViewHolder target, Object source) {
    return bindViewHolder(finder, target, source);
  }

  public Unbinder bindViewHolder(Finder finder, MallExpandListAdapter.GroupViewHolder target, Object source) { return new MallExpandGroupViewBinder<>(target, finder, source); }
}
