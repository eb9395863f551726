/*
 * ButterKnife binder for MyrewardAdapter.ViewHolder: bind builds a MyrewardViewHolderUnbinder from
 * the target, finder and source and returns it as the Unbinder.
 */
package com.cytadex.android.adapter.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyrewardAdapter$ViewHolder_ViewBinder implements ViewBinder<MyrewardAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyrewardAdapter.ViewHolder target, Object source) {
    return new MyrewardViewHolderUnbinder<>(target, finder, source);
  }
}
