/*
 * Debounced confirm click created by GoodsStarEvaluationActBinding; it forwards to
 * GoodsStarEvaluationAct.onBtnClick, which takes no view argument.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsStarConfirmClick extends DebouncingOnClickListener {
  final GoodsStarEvaluationActBinding binding;
final GoodsStarEvaluationAct activity;

  GoodsStarConfirmClick(GoodsStarEvaluationActBinding binding, GoodsStarEvaluationAct activity) {
    this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnClick();
  }
}
