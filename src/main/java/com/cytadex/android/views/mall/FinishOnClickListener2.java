/*
 * Holds the evaluation list activity and closes it with finish() when the view it is attached to
 * is tapped.
 */
package com.cytadex.android.views.mall;

import android.view.View;

class FinishOnClickListener2 implements View.OnClickListener {
  final GoodsEvaluationListActivity activity;

  FinishOnClickListener2(GoodsEvaluationListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
