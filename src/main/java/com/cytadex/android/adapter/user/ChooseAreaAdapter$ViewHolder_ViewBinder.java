/*
 * ButterKnife binder for ChooseAreaAdapter.ViewHolder: each bind call returns a new
 * ChooseAreaUnbinder built from the holder, the finder and the source view.
 */
package com.cytadex.android.adapter.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseAreaAdapter$ViewHolder_ViewBinder implements ViewBinder<ChooseAreaAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChooseAreaAdapter.ViewHolder target, Object source) {
    return new ChooseAreaUnbinder<>(target, finder, source);
  }
}
