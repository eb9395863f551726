/*
 * When the specs dialog is dismissed, runs the layout's close animation, pairing it with the
 * open() called before the dialog appeared.
 */
package com.cytadex.android.MallDetaileTest.fragment;

import android.content.DialogInterface;

final class SpecsDismissListener implements DialogInterface.OnDismissListener
{
  final CommentFragment fragment;

  SpecsDismissListener(CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onDismiss(DialogInterface dialog)
  {
    fragment.mSelectSFLayout.close();
  }
}
