/*
 * Debounced click handler that ShopCartFragmentBinder puts on the edit text; it passes the clicked
 * view to the fragment's onViewClicked, which also handles delete, pay and select-all clicks.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentEditClickListener extends DebouncingOnClickListener {
  final ShopCartFragmentBinder binder;
  final NewShopCartFragment fragment;

  FragmentEditClickListener(ShopCartFragmentBinder binder, NewShopCartFragment target) {
    this.binder = binder;
    this.fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
