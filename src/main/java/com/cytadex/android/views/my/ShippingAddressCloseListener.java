/*
 * Closes the shipping-address activity when the attached view is clicked, with no debouncing or
 * confirmation.
 */
package com.cytadex.android.views.my;

import android.view.View;

class ShippingAddressCloseListener implements View.OnClickListener {
  final ShippingAddressAct activity;

  ShippingAddressCloseListener(ShippingAddressAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
