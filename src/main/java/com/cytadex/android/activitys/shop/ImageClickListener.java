/*
 * Debounced listener that passes each accepted click to the header view's onBtnImageClick, while
 * ButterKnife's base class ignores taps repeated in quick succession.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageClickListener extends DebouncingOnClickListener {
  final ShopHeaderBinder binder;
  final ShopHeaderView headerView;

  ImageClickListener(ShopHeaderBinder binder, com.cytadex.android.activitys.shop.ShopHeaderView headerView){
    this.binder = binder;
    this.headerView = headerView;
  }
  @Override
  public void doClick(View view) {
    headerView.onBtnImageClick();
  }

}
