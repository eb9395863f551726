/*
 * Forwards a debounced click on the WeChat view to ShareDialog.onWeiXinShare; the stored unbinder
 * is not read.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WeixinShareClickListener extends DebouncingOnClickListener {
  final ShareDialogUnbinder binder;
  final ShareDialog dialog;

  WeixinShareClickListener(ShareDialogUnbinder binder, ShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onWeiXinShare();
  }
}
