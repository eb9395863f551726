package com.cytadex.android.common;

import com.cytadex.android.widget.toast.ToastUtils;

/**
 * Posted to the UI thread when the download URL is malformed. It shows an error toast and marks
 * the notification as failed, using the last published progress.
 */
class UpdateErrorToastRunnable implements Runnable {
    final ApkDownloadTask task;

    UpdateErrorToastRunnable(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showShort(task.activity, "更新发生错误");
        task.updateNotification(task.progress, task.total, -1);
    }
}
