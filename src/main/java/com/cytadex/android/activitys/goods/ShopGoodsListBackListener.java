/*
 * Closes the given ShopGoodsListActivity by calling finish() on it whenever the view it is
 * attached to is clicked.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

class ShopGoodsListBackListener implements View.OnClickListener {
  final ShopGoodsListActivity activity;

  ShopGoodsListBackListener(ShopGoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
