/*
 * Builds the Unbinder for a MyNoticeAdapter view holder by passing the target, finder and source
 * to MyNoticeViewBinding and returning it.
 */
package com.cytadex.android.adapter.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyNoticeAdapter$ViewHolder_ViewBinder implements ViewBinder<MyNoticeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyNoticeAdapter.ViewHolder target, Object source) {
    return new MyNoticeViewBinding<>(target, finder, source);
  }
}
