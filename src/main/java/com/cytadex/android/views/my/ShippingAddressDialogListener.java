/*
 * Handles a shipping-address dialog button with an empty onClick, so pressing it runs no code
 * beyond what the dialog itself does.
 */
package com.cytadex.android.views.my;

import android.content.DialogInterface;

class ShippingAddressDialogListener implements DialogInterface.OnClickListener {
  final ShippingAddressAct activity;

  ShippingAddressDialogListener(ShippingAddressAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
