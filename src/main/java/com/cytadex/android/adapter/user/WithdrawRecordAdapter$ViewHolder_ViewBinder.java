/*
 * Builds the Unbinder for a WithdrawRecordAdapter view holder by passing the target, finder and
 * source to WithdrawRecordViewHolderUnbinder and returning it.
 */
package com.cytadex.android.adapter.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawRecordAdapter$ViewHolder_ViewBinder
    implements ViewBinder<WithdrawRecordAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WithdrawRecordAdapter.ViewHolder target, Object source) {
    return new WithdrawRecordViewHolderUnbinder<>(target, finder, source);
  }
}
