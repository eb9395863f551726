/*
 * Forwards a debounced click on the WeChat-circle view to ShareDialog.onWeixinFriendShare; the
 * stored unbinder is not read.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WeixinFriendShareClickListener extends DebouncingOnClickListener {
  final ShareDialogUnbinder binder;
  final ShareDialog dialog;

  WeixinFriendShareClickListener(ShareDialogUnbinder binder, ShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onWeixinFriendShare();
  }
}
