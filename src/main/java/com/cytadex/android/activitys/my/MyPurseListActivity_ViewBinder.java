/*
 * Implements ButterKnife's ViewBinder for MyPurseListActivity by returning a new
 * MyPurseListActivityUnbinder built from the target, finder and source.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPurseListActivity_ViewBinder implements ViewBinder<MyPurseListActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyPurseListActivity target, Object source) {
    return new MyPurseListActivityUnbinder<>(target, finder, source);
  }
}
