/*
 * Forwards a click on the goods-standard row to the fragment's onChooseSkuClick, with
 * DebouncingOnClickListener filtering rapid repeat clicks before doClick is reached.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseSkuClickListener extends DebouncingOnClickListener {
  final RedPackageInfoFirstFraBinder binder;
  final RedPackageInfoFirstFra fragment;

  ChooseSkuClickListener(RedPackageInfoFirstFraBinder binder, RedPackageInfoFirstFra fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onChooseSkuClick();
  }
}
