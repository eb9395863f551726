/*
 * Click listener that finishes GoodsEvaluationResultAct, returning to whatever screen lies beneath
 * it in the back stack.
 */
package com.cytadex.android.views.my;

import android.view.View;

class GoodsEvaluationResultBackListener implements View.OnClickListener {
  final GoodsEvaluationResultAct activity;

  GoodsEvaluationResultBackListener(GoodsEvaluationResultAct activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
