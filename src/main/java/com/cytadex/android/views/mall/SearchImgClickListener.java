/*
 * Calls the list activity's goToSearchActivity for a click on the title_bar_search_btn view, one
 * of three views routed to that method.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchImgClickListener extends DebouncingOnClickListener {
  final NewMallGoodListActivityBinding holder;
  final NewMallGoodListActivity activity;
  
  SearchImgClickListener(NewMallGoodListActivityBinding holder, NewMallGoodListActivity activity) {
    this.holder = holder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.goToSearchActivity();
  }
}
