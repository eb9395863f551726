/*
 * Calls the list activity's otherClick when the mall_goodlist_cartlefttext view is clicked, after
 * the debouncing base class lets the click through.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherClickListener2 extends DebouncingOnClickListener {
  final NewMallGoodListActivityBinding holder;
  final NewMallGoodListActivity activity;
  
  OtherClickListener2(NewMallGoodListActivityBinding holder, NewMallGoodListActivity activity) {
    this.holder = holder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.otherClick();
  }
}
