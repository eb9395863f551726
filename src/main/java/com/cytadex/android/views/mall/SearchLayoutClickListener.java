/*
 * Calls the list activity's goToSearchActivity for a click on the title_bar_search_img view;
 * TitleSearchClickListener and SearchImgClickListener make the same call.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchLayoutClickListener extends DebouncingOnClickListener {
  final NewMallGoodListActivityBinding holder;
  final NewMallGoodListActivity activity;
  
  SearchLayoutClickListener(NewMallGoodListActivityBinding holder, NewMallGoodListActivity activity) {
    this.holder = holder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.goToSearchActivity();
  }
}
