/*
 * Debounced listener that passes each accepted click to the header view's onBtnPhoneClick;
 * ButterKnife's base class ignores rapid repeat taps.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneClickListener extends DebouncingOnClickListener{
  final ShopHeaderBinder binder;
  final ShopHeaderView headerView;
  PhoneClickListener(ShopHeaderBinder binder, ShopHeaderView headerView){
    this.binder = binder;
    this.headerView = headerView;
  }
  @Override
  public void doClick(View view) {
      headerView.onBtnPhoneClick();
  }
}
