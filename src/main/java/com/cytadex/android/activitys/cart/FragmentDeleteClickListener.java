/*
 * Debounced click handler that ShopCartFragmentBinder puts on the delete text; it passes the
 * clicked view to the fragment's onViewClicked, which also handles edit, pay and select-all
 * clicks.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentDeleteClickListener extends DebouncingOnClickListener {
  final ShopCartFragmentBinder binder;
  final NewShopCartFragment fragment;

  FragmentDeleteClickListener(ShopCartFragmentBinder binder, NewShopCartFragment target) {
    this.binder = binder;
    this.fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
