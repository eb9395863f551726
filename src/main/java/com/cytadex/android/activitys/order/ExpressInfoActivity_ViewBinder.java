/*
 * Connects the activity to ButterKnife's ViewBinder contract: bind wraps target, finder and source
 * in an ExpressInfoBinder and returns it as the Unbinder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressInfoActivity_ViewBinder implements ViewBinder<ExpressInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ExpressInfoActivity target, Object source) {
    Unbinder unbinder = new ExpressInfoBinder<>(target, finder, source);
    return unbinder;
  }
}
