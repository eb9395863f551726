/*
 * Creates the CouponActivityBinder for a MyCouponActivity; the returned Unbinder later clears the
 * three bound fields.
 */
package com.cytadex.android.activitys.my.mypurse;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCouponActivity_ViewBinder implements ViewBinder<MyCouponActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCouponActivity target, Object source) {
    return new CouponActivityBinder<>(target, finder, source);
  }
}
