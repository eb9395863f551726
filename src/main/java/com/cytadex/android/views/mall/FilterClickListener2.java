/*
 * Forwards a click on the list page's filter layout to the activity's filterClick, once the
 * debouncing base class has let the click through.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterClickListener2 extends DebouncingOnClickListener {
  final NewMallGoodListActivityBinding holder;
  final NewMallGoodListActivity activity;
  
  FilterClickListener2(NewMallGoodListActivityBinding holder, NewMallGoodListActivity activity) {
    this.holder = holder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.filterClick();
  }
}
