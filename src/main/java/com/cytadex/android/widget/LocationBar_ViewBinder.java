/*
 * Gives ButterKnife a LocationBarBinding for the target LocationBar; that object is the Unbinder
 * the caller keeps to clear it.
 */
package com.cytadex.android.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationBar_ViewBinder implements ViewBinder<LocationBar> {
  @Override
  public Unbinder bind(Finder finder, LocationBar target, Object source) {
    return new LocationBarBinding<>(target, finder, source);
  }
}
