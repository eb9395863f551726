/*
 * Builds the Unbinder for a MyfriendAdapter view holder by passing the target, finder and source
 * to MyFriendViewBinding and returning it.
 */
package com.cytadex.android.adapter.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyfriendAdapter$ViewHolder_ViewBinder implements ViewBinder<MyfriendAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyfriendAdapter.ViewHolder target, Object source) {
    return new MyFriendViewBinding<>(target, finder, source);
  }
}
