/*
 * Forwards debounced clicks on the shop cancel button to CollectShopFragment.onCancelClick;
 * CollectShopFragmentBinder attaches it and removes it in unbind.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectShopCancelClickListener extends DebouncingOnClickListener {
  final CollectShopFragmentBinder binder;final CollectShopFragment fragment;
  CollectShopCancelClickListener(CollectShopFragmentBinder binder,CollectShopFragment fragment){this.binder = binder;this.fragment = fragment;}

  @Override
  public void doClick(View view) {
    fragment.onCancelClick();
  }
}
