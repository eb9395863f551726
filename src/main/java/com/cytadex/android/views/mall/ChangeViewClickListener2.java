/*
 * Forwards a click on the search page's change-view image to the activity's onChangeView;
 * SearchMallGoodsActivityBinding installs this listener and removes it again in unbind.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeViewClickListener2 extends DebouncingOnClickListener {
  final SearchMallGoodsActivityBinding<? extends SearchMallGoodsActivity> holder;
  final SearchMallGoodsActivity activity;
  
  ChangeViewClickListener2(SearchMallGoodsActivityBinding<? extends SearchMallGoodsActivity> holder, SearchMallGoodsActivity activity) {
    this.holder = holder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.onChangeView();
  }
}
