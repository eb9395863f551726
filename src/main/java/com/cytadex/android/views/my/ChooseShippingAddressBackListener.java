/*
 * Routes a click to the activity's onBackPressed, so leaving through it behaves like the system
 * back key.
 */
package com.cytadex.android.views.my;

import android.view.View;

class ChooseShippingAddressBackListener implements View.OnClickListener {
  final ChooseShippingAddressAct activity;

  ChooseShippingAddressBackListener(ChooseShippingAddressAct activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onBackPressed();
  }
}
