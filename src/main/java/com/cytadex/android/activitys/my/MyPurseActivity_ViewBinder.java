/*
 * Implements ButterKnife's ViewBinder for MyPurseActivity by returning a new
 * MyPurseActivityUnbinder built from the target, finder and source.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPurseActivity_ViewBinder implements ViewBinder<MyPurseActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyPurseActivity target, Object source) {
    return new MyPurseActivityUnbinder<>(target, finder, source);
  }
}
