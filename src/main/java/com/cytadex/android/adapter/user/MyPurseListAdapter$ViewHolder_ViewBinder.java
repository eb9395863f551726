/*
 * Builds the Unbinder for a MyPurseListAdapter view holder by passing the target, finder and
 * source to MyPurseViewBinding and returning it.
 */
package com.cytadex.android.adapter.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPurseListAdapter$ViewHolder_ViewBinder implements ViewBinder<MyPurseListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyPurseListAdapter.ViewHolder target, Object source) {
    return new MyPurseViewBinding<>(target, finder, source);
  }
}
