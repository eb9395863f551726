/*
 * Debounced click handler for the cart's delete view. It passes the clicked view to
 * ShopCartFragment.onViewClicked, which tells the buttons apart by view, while ButterKnife's
 * debouncing drops rapid repeat clicks.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopCartDeleteClickListener2 extends DebouncingOnClickListener {
  final ShopCartFragmentBinding binding;

  final ShopCartFragment fragment;

  ShopCartDeleteClickListener2(ShopCartFragmentBinding binding, ShopCartFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
