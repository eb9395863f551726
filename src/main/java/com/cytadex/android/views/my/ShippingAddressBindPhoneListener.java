/*
 * When a dialog button is pressed, starts the phone-binding activity with request code 519, plays
 * the bottom-to-top animation and finishes the address screen. Which button was pressed is not
 * checked.
 */
package com.cytadex.android.views.my;

import android.content.DialogInterface;
import android.content.Intent;

import com.cytadex.android.activitys.my.myset.BindUserPhoneActivity;

class ShippingAddressBindPhoneListener implements DialogInterface.OnClickListener {
  final ShippingAddressAct activity;

  ShippingAddressBindPhoneListener(ShippingAddressAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(activity, BindUserPhoneActivity.class);
    activity.startActivityForResult(intent, 519);
    activity.animBottomToTop();
    activity.finish();
  }
}
