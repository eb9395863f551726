/*
 * Supplies the Butterknife ViewBinder for the adapter's ViewHolder: bind forwards to bindHolder,
 * which returns a new MallOrderCarBinding built from the target, finder and source as the
 * Unbinder.
 */
package com.cytadex.android.adapter.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderCarListviewAdapter$ViewHolder_ViewBinder
    implements ViewBinder<MallOrderCarListviewAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallOrderCarListviewAdapter.ViewHolder target, Object source) {
    return bindHolder(finder, target, source);
  }

  public Unbinder bindHolder(Finder finder, MallOrderCarListviewAdapter.ViewHolder target,
      Object source) {
    return new MallOrderCarBinding(target, finder, source);
  }
}
