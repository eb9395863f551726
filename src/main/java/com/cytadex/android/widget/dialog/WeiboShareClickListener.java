/*
 * Forwards a debounced click on the Weibo view to ShareDialog.onWeiboShare; the stored unbinder is
 * not read.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WeiboShareClickListener extends DebouncingOnClickListener {
  final ShareDialogUnbinder binder;
  final ShareDialog dialog;

  WeiboShareClickListener(ShareDialogUnbinder binder, ShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onWeiboShare();
  }
}
