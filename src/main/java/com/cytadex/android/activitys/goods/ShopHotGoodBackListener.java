/*
 * Closes the given ShopHotGoodActivity by calling finish() whenever the title bar's back control
 * is clicked.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

class ShopHotGoodBackListener implements View.OnClickListener {
  final ShopHotGoodActivity activity;

  ShopHotGoodBackListener(ShopHotGoodActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
