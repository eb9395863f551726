/*
 * Debounced click handler that forwards a click to the fragment's lookEvaluation(), so rapid
 * repeat taps on the bound view are ignored rather than repeated.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopGoodsFirstEvaluationListener extends DebouncingOnClickListener {
  final ShopGoodsFirstFragmentUnbinder holder;

  final ShopGoodsFirstFragment fragment;

  ShopGoodsFirstEvaluationListener(ShopGoodsFirstFragmentUnbinder holder,
      ShopGoodsFirstFragment fragment) {
    this.holder = holder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.lookEvaluation();
  }
}
