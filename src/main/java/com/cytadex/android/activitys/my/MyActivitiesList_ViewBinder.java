/*
 * Connects a MyActivitiesList to its views: bind forwards to bindMyActivitiesList, which returns a
 * new MyActivitiesListBinding built from the target, finder and source as the Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyActivitiesList_ViewBinder implements ViewBinder<MyActivitiesList> {
  @Override
  public Unbinder bind(Finder finder, MyActivitiesList target, Object source) {
    return bindMyActivitiesList(finder, target, source);
  }

  public Unbinder bindMyActivitiesList(Finder finder, MyActivitiesList target, Object source) {
    return new MyActivitiesListBinding<>(target, finder, source);
  }
}
