/*
 * ButterKnife view binder for XSearchMallProductListAdapter rows; bind passes target, finder and
 * source to XSearchMallProductListBinder and returns it as the Unbinder.
 */
package com.cytadex.android.adapter.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XSearchMallProductListAdapter$ViewHolder_ViewBinder implements ViewBinder<XSearchMallProductListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, XSearchMallProductListAdapter.ViewHolder target, Object source) {
    return new XSearchMallProductListBinder<>(target, finder, source);
  }
}
