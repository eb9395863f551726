/*
 * Shows and dismisses a progress dialog through MSG_SHOW and MSG_DISMISS messages. The handler
 * runs them on the looper of the thread that created it, so code on any thread can ask for them.
 * Dismissal is final: the dialog reference is cleared and pending messages are dropped, so any
 * later show does nothing.
 */
package com.cytadex.api;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

public class ProgressHandler extends Handler {

    public static final int MSG_SHOW = 1;
    public static final int MSG_DISMISS = 2;

    private Dialog dialog;

    ProgressCancelListener cancelListener;

    public ProgressHandler(Dialog dialog, ProgressCancelListener cancelListener) {
        this(dialog, cancelListener, false);
    }

    public ProgressHandler(Dialog dialog, ProgressCancelListener cancelListener, boolean isShowing) {
        this.dialog = dialog;
        this.cancelListener = cancelListener;

        // The cancel hook is installed only when isShowing is true; with the two-argument
        // constructor, cancelling the dialog never reaches cancelListener.
        if (isShowing) {
            this.dialog.setOnCancelListener(new DialogCancelListener(this));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHOW:
                showDialog();
                break;
            case MSG_DISMISS:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // The isShowing check keeps a repeated MSG_SHOW from showing the dialog a second time.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            // 清空队列中的消息
            removeCallbacksAndMessages(null);
        }
    }
}
