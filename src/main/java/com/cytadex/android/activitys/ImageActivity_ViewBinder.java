/*
 * Casts ButterKnife's untyped bind target to ImageActivity and returns an ImageActivityBinding,
 * built from target, finder and source, as the Unbinder.
 */
package com.cytadex.android.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ImageActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, ImageActivity target,
      Object source) {
    return new ImageActivityBinding<>(target, finder, source);
  }
}
