/*
 * Passes a debounced click through to MyActivitiesList.onGoShopingClick.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyActivitiesBackClickListener extends DebouncingOnClickListener {
  final MyActivitiesListBinding binding;

  final MyActivitiesList activity;

  MyActivitiesBackClickListener(MyActivitiesListBinding binding, MyActivitiesList activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * MyActivitiesListBinding attaches this listener to the to_go_shopping view, and the clicked
   * view is not passed on.
   */
  @Override
  public void doClick(View view) {
    activity.onGoShopingClick();
  }
}
