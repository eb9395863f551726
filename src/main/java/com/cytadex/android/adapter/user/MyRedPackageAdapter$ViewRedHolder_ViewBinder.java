/*
 * Builds the Unbinder for a MyRedPackageAdapter row holder by passing the target, finder and
 * source to MyRedPackageViewBinding and returning it.
 */
package com.cytadex.android.adapter.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRedPackageAdapter$ViewRedHolder_ViewBinder implements ViewBinder<MyRedPackageAdapter.ViewRedHolder> {
  @Override
  public Unbinder bind(Finder finder, MyRedPackageAdapter.ViewRedHolder target, Object source) {
    return new MyRedPackageViewBinding<>(target, finder, source);
  }
}
