/*
 * Butter Knife binder that hands binding of the activity's views and click handlers to
 * MallOrderConfirmActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cytadex.android.views.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderConfirmActivity_ViewBinder implements ViewBinder<MallOrderConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, final MallOrderConfirmActivity target, Object source) {
    return new MallOrderConfirmActivity_ViewBinding<>(target, finder, source);
  }
}
