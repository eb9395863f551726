/*
 * Calls the list activity's goBack when the mall_goodlist_back view is clicked; the binding
 * attaches this listener and detaches it in unbind.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoBackClickListener extends DebouncingOnClickListener {
  final NewMallGoodListActivityBinding holder;
  final NewMallGoodListActivity activity;
  
  GoBackClickListener(NewMallGoodListActivityBinding holder, NewMallGoodListActivity activity) {
    this.holder = holder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.goBack();
  }
}
