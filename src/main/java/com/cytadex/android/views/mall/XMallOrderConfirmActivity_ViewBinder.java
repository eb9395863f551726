/*
 * Butter Knife view binder for the order confirmation screen. It hands all binding to an
 * OrderConfirmActivityBinder built from the target, finder and source.
 */
package com.cytadex.android.views.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class XMallOrderConfirmActivity_ViewBinder implements ViewBinder<XMallOrderConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, XMallOrderConfirmActivity target, Object source) {
    return new OrderConfirmActivityBinder<>(target, finder, source);
  }
}
