/*
 * ButterKnife view binder for XSearchMallProductGridAdapter rows; bind passes target, finder and
 * source to XSearchMallProductGridBinder and returns it as the Unbinder.
 */
package com.cytadex.android.adapter.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XSearchMallProductGridAdapter$ViewHolder_ViewBinder implements ViewBinder<XSearchMallProductGridAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, XSearchMallProductGridAdapter.ViewHolder target, Object source) {
    return new XSearchMallProductGridBinder<>(target, finder, source);
  }
}
