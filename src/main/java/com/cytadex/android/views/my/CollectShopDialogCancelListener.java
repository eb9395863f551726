/*
 * A dialog button listener for CollectShopFragment whose click does nothing, so no shop collection
 * is cancelled.
 */
package com.cytadex.android.views.my;

import android.content.DialogInterface;

class CollectShopDialogCancelListener implements DialogInterface.OnClickListener {
  final CollectShopFragment fragment;
  CollectShopDialogCancelListener( CollectShopFragment fragment){this.fragment = fragment;}

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
