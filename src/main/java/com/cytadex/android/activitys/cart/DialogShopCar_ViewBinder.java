/*
 * ButterKnife binder that casts the target and delegates to a typed unbinder.
 */
package com.cytadex.android.activitys.cart;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogShopCar_ViewBinder implements ViewBinder {
  public Unbinder bindTarget(Finder finder, DialogShopCar target, Object source) {
    return new DialogShopCarUnbinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target that is not a DialogShopCar makes this cast throw ClassCastException.
    return bindTarget(finder, (DialogShopCar) target, source);
  }
}
