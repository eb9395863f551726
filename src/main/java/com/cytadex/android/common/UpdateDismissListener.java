/*
 * The dialog's enter button hides it and switches progress reporting to the notification.
 */
package com.cytadex.android.common;

import android.view.View;

class UpdateDismissListener implements View.OnClickListener {
    final ApkDownloadTask task;

    UpdateDismissListener(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // The null check makes a second click a no-op.
        if (task.updateDialog != null) {
            task.updateDialog.dismiss();
            task.updateDialog = null;
            task.showNotification = true;
        }
    }
}
