/*
 * Connects the activity to ButterKnife's ViewBinder contract: bind wraps target, finder and source
 * in a PayDetailBinder and returns it as the Unbinder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderPayDetailActivity_ViewBinder implements ViewBinder<MallOrderPayDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MallOrderPayDetailActivity target, Object source) {
    Unbinder unbinder = new PayDetailBinder<>(target, finder, source);
    return unbinder;
  }
}
