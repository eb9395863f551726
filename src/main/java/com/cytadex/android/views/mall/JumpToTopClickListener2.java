package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler for the search back-to-top button. Each accepted tap calls jumpToTop on the
 * activity.
 */
class JumpToTopClickListener2 extends DebouncingOnClickListener {
  final SearchMallGoodsActivityBinding<? extends SearchMallGoodsActivity> holder;
  final SearchMallGoodsActivity activity;
  
  JumpToTopClickListener2(SearchMallGoodsActivityBinding<? extends SearchMallGoodsActivity> holder, SearchMallGoodsActivity activity) {
    this.holder = holder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.jumpToTop();
  }
}
