/*
 * Builds the Unbinder for a MyUnRedPackageAdapter row holder by passing the target, finder and
 * source to MyUnRedPackageViewBinding and returning it.
 */
package com.cytadex.android.adapter.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyUnRedPackageAdapter$ViewRedHolder_ViewBinder
    implements ViewBinder<MyUnRedPackageAdapter.ViewRedHolder> {
  @Override
  public Unbinder bind(Finder finder, MyUnRedPackageAdapter.ViewRedHolder target, Object source) {
    return new MyUnRedPackageViewBinding<>(target, finder, source);
  }
}
