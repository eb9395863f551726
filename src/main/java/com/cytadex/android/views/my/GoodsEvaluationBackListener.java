/*
 * Click listener that simply finishes GoodsEvaluationAct, with no check or prompt before closing.
 */
package com.cytadex.android.views.my;

import android.view.View;

class GoodsEvaluationBackListener implements View.OnClickListener {
  final GoodsEvaluationAct activity;

  GoodsEvaluationBackListener(GoodsEvaluationAct activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
