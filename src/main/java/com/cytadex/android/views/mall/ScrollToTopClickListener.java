/*
 * Forwards a click on the list page's home_btn_to_top image to the activity's scrollToTop; the
 * binding attaches this listener and detaches it in unbind.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScrollToTopClickListener extends DebouncingOnClickListener {
  final NewMallGoodListActivityBinding holder;
  final NewMallGoodListActivity activity;
  
  ScrollToTopClickListener(NewMallGoodListActivityBinding holder, NewMallGoodListActivity activity) {
    this.holder = holder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.scrollToTop();
  }
}
