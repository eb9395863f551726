/*
 * Forwards each click on the view it is set on to the header view's onBtnAddressClick, while
 * ButterKnife's debouncing base class drops taps that arrive in quick succession.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressClickListener extends DebouncingOnClickListener{
  final ShopHeaderBinder binder;
  final ShopHeaderView headerView;
  AddressClickListener(ShopHeaderBinder binder, ShopHeaderView headerView){
    this.binder = binder;
    this.headerView = headerView;
  }
  @Override
  public void doClick(View view) {
    headerView.onBtnAddressClick();
  }
}
