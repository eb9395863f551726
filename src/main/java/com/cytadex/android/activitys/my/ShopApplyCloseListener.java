/*
 * Click listener that closes ShopApplyActivity by calling finish on the activity it was given.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class ShopApplyCloseListener implements View.OnClickListener {
  private final ShopApplyActivity target;

  ShopApplyCloseListener(ShopApplyActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.finish();
  }
}
