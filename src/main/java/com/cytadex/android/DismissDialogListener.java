package com.cytadex.android;

import android.view.View;

/**
 * The "try again" button of WechatPayCallback's 32061 dialog and the only button of its 32062
 * dialog (not cancelable): it only closes the dialog.
 */
class DismissDialogListener implements View.OnClickListener {
    final WechatPayCallback callback;

    DismissDialogListener(WechatPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.dialog.dismiss();
    }
}
