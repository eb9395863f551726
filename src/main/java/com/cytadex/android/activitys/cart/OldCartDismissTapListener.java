/*
 * Click handler that closes the given quantity dialog, and ShopCarNumDialog2.dismiss() does
 * nothing when it is already hidden.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class OldCartDismissTapListener implements View.OnClickListener {
  final OldShopsCarActivity activity;
  final ShopCarNumDialog2 dialog;

  OldCartDismissTapListener(OldShopsCarActivity activity, ShopCarNumDialog2 dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
