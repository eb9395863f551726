/*
 * Provides ButterKnife's binder hook for a HomeActAdapter row holder; bind delegates to
 * HomeActViewHolderUnbinder, whose constructor fills the holder's image field.
 */
package com.cytadex.android.adapter.act;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActAdapter$ViewHolder_ViewBinder implements ViewBinder<com.cytadex.android.adapter.act.HomeActAdapter.ViewHolder> {
  @Override
    public Unbinder bind(Finder finder, com.cytadex.android.adapter.act.HomeActAdapter.ViewHolder target, Object source) {
    return new HomeActViewHolderUnbinder<>(target, finder, source);
  }
}
