/*
 * Closes the given CityHotGoodActivity by calling finish() on it whenever the attached view is
 * clicked.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

class CityHotGoodBackListener implements View.OnClickListener {
  final CityHotGoodActivity activity;

  CityHotGoodBackListener(CityHotGoodActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
