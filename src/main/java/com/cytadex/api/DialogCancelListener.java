/*
 * Passes a dialog's cancel on to the ProgressHandler's cancel listener, which is read at cancel
 * time, so a null listener makes the cancel do nothing.
 */
package com.cytadex.api;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final ProgressHandler progressHandler;

    DialogCancelListener(ProgressHandler progressHandler) {
        this.progressHandler = progressHandler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (progressHandler.cancelListener != null) {
            progressHandler.cancelListener.onCancelProgress();
        }
    }
}
