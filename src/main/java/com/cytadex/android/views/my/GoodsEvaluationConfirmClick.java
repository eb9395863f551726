/*
 * Debounced confirm click created by GoodsEvaluationActBinding; it forwards to
 * GoodsEvaluationAct.onBtnClick, which takes no view argument.
 */
package com.cytadex.android.views.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsEvaluationConfirmClick extends DebouncingOnClickListener {
  final GoodsEvaluationActBinding binding;
final GoodsEvaluationAct activity;

  GoodsEvaluationConfirmClick(GoodsEvaluationActBinding binding, GoodsEvaluationAct activity) {
    this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnClick();
  }
}
