/*
 * Click listener that finishes GoodsStarEvaluationAct at once, without saving the rating or the
 * text entered.
 */
package com.cytadex.android.views.my;

import android.view.View;

class GoodsStarEvaluationBackListener implements View.OnClickListener {
  final GoodsStarEvaluationAct activity;

  GoodsStarEvaluationBackListener(GoodsStarEvaluationAct activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
