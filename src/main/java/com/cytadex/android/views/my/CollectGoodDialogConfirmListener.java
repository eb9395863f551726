/*
 * A dialog button listener that calls CollectGoodFragment.cancelFavorite with the text captured
 * when the listener was built, not with any value read at click time.
 */
package com.cytadex.android.views.my;

import android.content.DialogInterface;

class CollectGoodDialogConfirmListener implements DialogInterface.OnClickListener {
  final CollectGoodFragment fragment;
  final String text;

  CollectGoodDialogConfirmListener(CollectGoodFragment fragment,String text){this.fragment = fragment;this.text = text;}

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.cancelFavorite(text);
  }
}
