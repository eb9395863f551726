/*
 * Provides ButterKnife's binder hook for an ActiesItemAdapter row holder: bind hands the finder,
 * holder and source to ActiesItemViewHolderUnbinder, whose constructor fills the holder's view
 * fields.
 */
package com.cytadex.android.adapter.act;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActiesItemAdapter$ViewHolder_ViewBinder implements ViewBinder<com.cytadex.android.adapter.act.ActiesItemAdapter.ViewHolder> {
  @Override
    public Unbinder bind(Finder finder, com.cytadex.android.adapter.act.ActiesItemAdapter.ViewHolder target, Object source) {
    return new ActiesItemViewHolderUnbinder<>(target, finder, source);
  }
}
