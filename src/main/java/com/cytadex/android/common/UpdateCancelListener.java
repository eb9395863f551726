/*
 * The dialog's cancel button interrupts the download task and closes its dialog.
 */
package com.cytadex.android.common;

import android.view.View;

class UpdateCancelListener implements View.OnClickListener {
    final ApkDownloadTask task;

    UpdateCancelListener(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // Passing true interrupts the worker thread, and the download loop sees the cancel after
        // its next write.
        task.cancel(true);
        task.updateDialog.dismiss();
    }
}
