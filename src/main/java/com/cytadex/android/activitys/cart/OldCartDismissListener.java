/*
 * Click handler that closes the given quantity dialog; ShopCarNumDialog2.dismiss() does nothing if
 * it is not showing.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

class OldCartDismissListener implements View.OnClickListener {
  final OldShopsCarActivity activity;
  final ShopCarNumDialog2 dialog;

  OldCartDismissListener(OldShopsCarActivity activity, ShopCarNumDialog2 dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
