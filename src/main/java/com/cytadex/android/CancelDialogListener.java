package com.cytadex.android;

import android.view.View;

/**
 * The only button of WechatPayCallback's 32062 dialog, which is not cancelable.
 */
class CancelDialogListener implements View.OnClickListener {
    final WechatPayCallback callback;

    CancelDialogListener(WechatPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.dialog.dismiss();
    }
}
