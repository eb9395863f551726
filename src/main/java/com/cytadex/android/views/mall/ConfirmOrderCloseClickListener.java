/*
 * Closes the order-confirmation activity on click; as a plain listener it does not filter rapid
 * repeat clicks.
 */
package com.cytadex.android.views.mall;

import android.view.View;

class ConfirmOrderCloseClickListener implements View.OnClickListener {
  final XMallOrderConfirmActivity activity;
  
  ConfirmOrderCloseClickListener(XMallOrderConfirmActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
