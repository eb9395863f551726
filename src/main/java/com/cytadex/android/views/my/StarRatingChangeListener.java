/*
 * Copies the rating bar value into GoodsStarEvaluationAct.grade, for user and programmatic changes
 * alike.
 */
package com.cytadex.android.views.my;

import android.widget.RatingBar;

class StarRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
  final GoodsStarEvaluationAct activity;

  StarRatingChangeListener(GoodsStarEvaluationAct activity) {
      this.activity = activity;
  }

  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    // The int cast truncates, so a 3.5 rating stores grade 3.
    activity.grade = (int) rating;
  }
}
