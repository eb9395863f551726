/*
 * Plain click listener that closes ShopApplyStatusActivity by calling finish on it, with no
 * debouncing.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class ShopApplyStatusCloseListener implements android.view.View.OnClickListener {

  final ShopApplyStatusActivity activity;

  ShopApplyStatusCloseListener(ShopApplyStatusActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
