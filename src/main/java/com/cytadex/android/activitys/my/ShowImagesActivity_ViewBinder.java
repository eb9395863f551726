/*
 * Entry point ButterKnife uses for ShowImagesActivity; bind builds a ShowImagesBinding and returns
 * it as the Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowImagesActivity_ViewBinder implements ViewBinder<ShowImagesActivity> {
  @Override
  public Unbinder bind(Finder finder, ShowImagesActivity target, Object source) {
    return new ShowImagesBinding<>(target, finder, source);
  }
}
