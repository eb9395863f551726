/*
 * Click listener for the phone layout that passes each accepted click to the fragment's
 * onBtnPhoneClick, with Butter Knife's debouncing base dropping rapid repeats.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneClickListener extends DebouncingOnClickListener {
  final ShopGoodsFirstFragmentUnbinder binder;
  final ShopGoodsFirstFragment fragment;

  PhoneClickListener(ShopGoodsFirstFragmentUnbinder binder, ShopGoodsFirstFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBtnPhoneClick();
  }
}
