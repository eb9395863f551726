/*
 * Connects the activity to ButterKnife's ViewBinder contract: bind wraps target, finder and source
 * in an ApplyReturnMoneyBinder and returns it as the Unbinder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyReturnMoenyActivity_ViewBinder implements ViewBinder<ApplyReturnMoenyActivity> {
  @Override
  public Unbinder bind(Finder finder, ApplyReturnMoenyActivity target, Object source) {
    Unbinder unbinder = new ApplyReturnMoneyBinder<>(target, finder, source);
    return unbinder;
  }
}
