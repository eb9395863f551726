/*
 * Posted to the UI thread when the download fails with an IOException. It shows an error toast and
 * marks the notification as failed, using the last published progress.
 */
package com.cytadex.android.common;

import com.cytadex.android.widget.toast.ToastUtils;

class UpdateErrorRetryRunnable implements Runnable {
    final ApkDownloadTask task;

    UpdateErrorRetryRunnable(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showShort(task.activity, "更新发生错误");
        task.updateNotification(task.progress, task.total, -1);
    }
}
