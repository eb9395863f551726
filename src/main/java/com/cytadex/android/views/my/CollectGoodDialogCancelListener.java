/*
 * A dialog button listener for CollectGoodFragment whose click does nothing, so no collected good
 * is cancelled.
 */
package com.cytadex.android.views.my;

import android.content.DialogInterface;

class CollectGoodDialogCancelListener implements DialogInterface.OnClickListener {
  final CollectGoodFragment fragment;

  CollectGoodDialogCancelListener(CollectGoodFragment fragment){this.fragment = fragment;}
  @Override
  public void onClick(DialogInterface dialog, int which) {

  }
}
