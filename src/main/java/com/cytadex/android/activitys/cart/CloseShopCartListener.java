/*
 * Click handler that gives the old cart activity result code 1006 and then finishes it, so the
 * launching screen receives that code.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class CloseShopCartListener implements View.OnClickListener {
  final OldShopsCarActivity activity;

  CloseShopCartListener(OldShopsCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.setResult(1006);
    activity.finish();
  }
}
