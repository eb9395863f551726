/*
 * Connects BundlingPhoneActivity to ButterKnife by building a BundlingPhoneActivityUnbinder, whose
 * constructor does all the view lookups and listener wiring.
 */
package com.cytadex.android.activitys.auth.bundling;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BundlingPhoneActivity_ViewBinder implements ViewBinder<BundlingPhoneActivity> {
  @Override
  public Unbinder bind(final Finder finder, final BundlingPhoneActivity target, Object source) {
    return new BundlingPhoneActivityUnbinder<>(target, finder, source);
  }
}
