/*
 * A dialog button listener that calls CollectShopFragment.cancelShops with the text captured when
 * the listener was built, not with any value read at click time.
 */
package com.cytadex.android.views.my;

import android.content.DialogInterface;

class  CollectShopDialogConfirmListener implements DialogInterface.OnClickListener {
  final CollectShopFragment fragment;
  final String text;

  CollectShopDialogConfirmListener(CollectShopFragment fragment,String text){this.fragment = fragment;this.text = text;}

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.cancelShops(text);
  }
}
