/*
 * Butter Knife view binder that binds a GoodsActTopFragment by returning a new
 * GoodsActTopFragmentBinder built from target, finder and source.
 */
package com.cytadex.android.activitys.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsActTopFragment_ViewBinder implements ViewBinder<GoodsActTopFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsActTopFragment target, Object source) {
    return new GoodsActTopFragmentBinder<>(target, finder, source);
  }
}
