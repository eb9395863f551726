/*
 * Calls the list activity's changeLayout for a click on mall_goodlist_btnchangeview; the
 * debouncing base class ignores clicks that arrive before it re-enables itself, then runs doClick.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeLayoutClickListener extends DebouncingOnClickListener {
  final NewMallGoodListActivityBinding holder;
  final NewMallGoodListActivity activity;
  
  ChangeLayoutClickListener(NewMallGoodListActivityBinding holder, NewMallGoodListActivity activity) {
    this.holder = holder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.changeLayout();
  }
}
