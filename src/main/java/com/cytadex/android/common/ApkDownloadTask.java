/*
 * Downloads an update APK on a worker thread, checks that it is signed like the installed app,
 * then hands it to the system installer. A partial file from an earlier run is resumed with an
 * HTTP Range request when the stored record names the same version. onPreExecute shows a progress
 * dialog whose buttons are wired to listener objects. The download loop publishes pairs of bytes
 * so far and total, which updateProgress sends to the dialog or, once the user has sent the dialog
 * away, to a throttled notification. Failures post runnables to the UI thread, and onPostExecute
 * verifies and installs on success.
 */
package com.cytadex.android.common;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.cytadex.android.R;
import com.cytadex.android.views.MainActivity;
import com.cytadex.android.widget.dialog.AppUpdateingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.common.ApkDetail;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;
import com.cytadex.util.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

/**
 * Started with execute(url); because the AsyncTask type is raw, params[0] must be a String,
 * progress values arrive as Integer[] and the result is a Boolean, or null after a cancel.
 */
public class ApkDownloadTask extends AsyncTask {

    /**
     * Read directly by the error runnables and updateNotification, while showResult and
     * updateProgress look the activity up through activityRef.
     */
    Activity activity;

    private AppUpdate update;
    private File apkFile;

    // 缓存大小
    private static final int BUFFER_SIZE = 1024;

    /**
     * Every notify call uses this id, so each update replaces the previous notification instead of
     * adding one.
     */
    int notificationId = 9527;

    private WeakReference<Activity> activityRef;

    /**
     * Kilobyte copies set by updateNotification with integer division, so 1,500 bytes gives 1.
     */
    int downloadedKb = 0;
    int totalKb = 0;

    /**
     * Last published byte count and total, kept so the error runnables can redraw the notification
     * at the point where the download stopped.
     */
    int progress = 0;
    int total = 0;

    /**
     * Percent at the last notification redraw, used to skip redraws smaller than one point.
     */
    private double lastPercent = 0;

    /**
     * Null when no activity was given or after the user sends the dialog away, which moves
     * progress reporting to the notification.
     */
    AppUpdateingDialog updateDialog;

    /**
     * Set by UpdateDismissListener; notification updates happen only while this is true and
     * updateDialog is null.
     */
    boolean showNotification = false;

    private NotificationManager notificationManager = null;
    private NotificationCompat.Builder notificationBuilder = null;

    /**
     * Built on the first notification update and reused for every later one.
     */
    private RemoteViews remoteViews;

    public ApkDownloadTask(Activity activity, AppUpdate update) {
        super();

        this.activity = activity;
        this.update = update;
        this.activityRef = new WeakReference<Activity>(this.activity);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Runs on the worker thread; the cast throws ClassCastException if the first execute
        // argument is not a String.
        return downloadApk((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        // AsyncTask calls onCancelled instead of this after a cancel, and showResult also accepts
        // a null result.
        showResult((Boolean) result);
    }

    @Override
    protected void onProgressUpdate(Object[] progress) {
        updateProgress((Integer[]) progress);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activity != null) {
            updateDialog = new AppUpdateingDialog(activity, update);
            // Both listeners get this task so they can cancel it or move reporting to the
            // notification.
            updateDialog.setCancelListener(new UpdateCancelListener(this));
            updateDialog.setEnterListener(new UpdateDismissListener(this));
            updateDialog.show();
        }
    }

    /**
     * Returns true when the file is complete or the server answers 416, false for an empty URL, a
     * missing download directory or an I/O failure, and null when cancelled mid-stream. An
     * existing file takes the Range path; otherwise a plain GET must answer 200.
     */
    protected Boolean downloadApk(String... params) {

        Boolean result = false;

        // 输出流
        FileOutputStream output = null;
        // 输入流
        InputStream input = null;
        // 文件大小
        int fileSize;
        // 下载进度
        int progress;

        // 链接
        HttpURLConnection conn = null;

        // 下载路径
        String urlStr = params[0];

        // A null or empty URL ends here, before any file or network work.
        if (urlStr == null || "".equals(urlStr)) {
            return false;
        }
        try {

            try {
                // If the download directory is missing, the method returns false without posting
                // any error runnable.
                apkFile = new File(StorageUtils.getDownloadDir() + File.separator + "udui.apk");
            } catch (FileNotFoundException e) {
                LogUtils.error("MDUI..." + FileNotFoundException.class, "没有找到该文件！");
                return false;
            }

            ApkDetail apkDetail = (ApkDetail) AppPrefs.getObject("apkDetail");
            // With no record, a record for another version, or no file, the partial file cannot be
            // reused, so the record is cleared and any file is deleted. If the delete fails, the
            // file remains and the Range branch below resumes from its length.
            if (apkDetail == null || !apkDetail.getVersion().equals(update.versionDetailDto.version) || !apkFile.exists()) {
                // 如果版本号不相等，清空记录的下载文件大小，并删除已下载的apk文件
                AppPrefs.putObject("apkDetail", null);
                // 如果apk文件存在，删除
                if (apkFile.exists()) {
                    if (!apkFile.delete()) {
                        // 删除下载的文件失败，下载可能再次失败的。
                        LogUtils.error("MUID...", "文件删除失败！");
                    }
                }
            }

            int totalSize = 0;

            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();

            if (apkFile.exists()) {

                // For example, 300,000 bytes on disk sends the header Range: bytes=300000-.
                long downloadedSize = apkFile.length();

                // 设置范围，格式为Range：bytes x-y;
                conn.setRequestProperty("Range", "bytes=" + downloadedSize + "-");

                // 416 means no bytes remain past the file on disk; the signature check validates it.
                if (conn.getResponseCode() == 416) {
                    return true;
                }

                input = conn.getInputStream();

                // Without a partial response the body is the whole file, so it starts over.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    downloadedSize = 0;
                }

                // 文件大小，是剩余的文件大小，不包括已下载的部分
                fileSize = conn.getContentLength();

                // 保存文件
                // 文件总大小
                totalSize = (int) (fileSize + downloadedSize);
                // For example, a 206 reply with Content-Length 700,000 after 300,000 bytes on disk
                // gives a total of 1,000,000. The record is written before streaming so the next
                // run sees this version and keeps the partial file.
                ApkDetail apkDetail1 = new ApkDetail();
                apkDetail1.setVersion(update.versionDetailDto.version);
                apkDetail1.setFileTotalSize(totalSize);
                AppPrefs.putObject("apkDetail", apkDetail1);

                RandomAccessFile raf = new RandomAccessFile(apkFile, "rw");
                raf.seek(downloadedSize);
                raf.close();
                // Appends only when resuming; with downloadedSize at zero the stream truncates the
                // old bytes.
                output = new FileOutputStream(apkFile, downloadedSize > 0);
                byte[] buffer = new byte[BUFFER_SIZE];
                int len = -1;

                // Counting starts at the bytes already on disk, so percentages cover the whole
                // file.
                progress = (int) downloadedSize;

                // Each read of up to 1,024 bytes is written, published, and then followed by a
                // cancel check.
                while ((len = input.read(buffer)) != -1) {

                    output.write(buffer, 0, len);
                    progress += len;
                    publishProgress(new Integer[]{progress, totalSize});

                    if (isCancelled()) {
                        // 如果任务被关闭，退出
                        output.flush();
                        // The flushed bytes stay on disk, and the record already names this
                        // version, so a later run resumes from them.
                        return null;
                    }
                }

                output.flush();

            } else {
                // An error status makes getInputStream or the check below throw IOException, which
                // leads to the error runnable.
                input = conn.getInputStream();

                output = new FileOutputStream(apkFile);
                byte[] buffer = new byte[BUFFER_SIZE];

                conn.connect();
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    ApkDetail apkDetail1 = new ApkDetail();
                    apkDetail1.setVersion(update.versionDetailDto.version);
                    apkDetail1.setFileTotalSize(conn.getContentLength());
                    AppPrefs.putObject("apkDetail", apkDetail1);

                    totalSize = conn.getContentLength();
                    progress = 0;

                    while (true) {
                        // Leaving the loop on interrupt falls through to result = true, like
                        // reaching the end of the stream.
                        if (Thread.currentThread().isInterrupted()) {
                            // 如果状态是中断的则跳出
                            break;
                        }
                        // 写入文件
                        int numread = input.read(buffer);
                        if (numread == -1) {
                            // 如果下载完成，跳出
                            Thread.interrupted();
                            break;
                        }

                        output.write(buffer, 0, numread);
                        progress += numread;

                        publishProgress(new Integer[]{progress, totalSize});

                        if (isCancelled()) {
                            // 如果任务被关闭，退出
                            output.flush();
                            return null;
                        }

                    }

                } else {
                    // Caught by the IOException handler below, so the result stays false.
                    throw new IOException("Unexpected response code " + conn.getResponseCode());
                }
            }
            // 完成,退出
            result = true;

        } catch (MalformedURLException e) {
            // MalformedURLException is a subclass of IOException, so it must be caught first. Each
            // handler posts a runnable that shows a toast and marks the notification as failed.
            if (activity != null) {
                activity.runOnUiThread(new UpdateErrorToastRunnable(this));
            }
        } catch (IOException e) {
            if (activity != null) {
                activity.runOnUiThread(new UpdateErrorRetryRunnable(this));
            }
        } finally {
            // The finally block runs on every return inside the try, including the 416 case and a
            // cancel.
            if (conn != null) {
                conn.disconnect();
            }
            if (output != null) {
                try {
                    output.flush();
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();

                } catch (IOException e) {

                    e.printStackTrace();
                }
            }

        }
        return result;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Thread.interrupted();
    }

    protected void showResult(Boolean result) {

        // A collected activity skips both dismissing the dialog and installing.
        Activity activity = activityRef.get();
        if (activity == null) {
            // activitys没有了，就不继续了
            return;
        }

        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }

        // A null result from a cancel and a false result from a failure both skip installing.
        if (result != null && result) {
            // A file that fails the check is deleted and its record cleared, so the next attempt
            // downloads from scratch.
            if (!hasAppSignature(activity, apkFile)) {
                AppPrefs.putObject("apkDetail", null);
                if (apkFile != null && apkFile.exists() && !apkFile.delete()) {
                    LogUtils.error("MUID...", "文件删除失败！");
                }
                ToastUtils.showShort(activity, "更新发生错误");
                return;
            }
            // NEW_TASK lets the installer start from any context, and the package-archive MIME
            // type routes the file URI to the system installer.
            Intent installIntent = new Intent();
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setAction(Intent.ACTION_VIEW);
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            activity.startActivity(installIntent);
        }

    }

    /**
     * Returns true only when the archive parses, declares this app's package name, and has a
     * signature array equal, element by element and in order, to the installed package's.
     */
    private boolean hasAppSignature(Activity activity, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !activity.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs on the UI thread with progress[0] as bytes so far and progress[1] as the total.
     */
    protected void updateProgress(Integer... progress) {
        super.onProgressUpdate(progress);

        Activity activity = activityRef.get();

        if (activity != null && updateDialog != null) {
            updateDialog.updateProgress(progress[0], progress[1]);
        }

        this.progress = progress[0];
        this.total = progress[1];

        // For example, 15,000 of 1,000,000 gives 1.5. A total of 0 gives Infinity or NaN in double
        // arithmetic rather than throwing.
        double currentPercent = ((double) this.progress / (double) this.total) * 100d;

        if (updateDialog == null && showNotification) {

            if (notificationBuilder == null) {
                // Built the first time progress arrives after the dialog has been sent away.
                createNotification(activity);
            }

            // For example, after a redraw at 1.5 the next one happens at 2.5 or more.
            if (currentPercent - lastPercent >= 1) {
                updateNotification(this.progress, this.total, 0);
                lastPercent = currentPercent;
            }

            // Forces a final redraw at completion, since the last step can be smaller than one
            // point.
            if (this.progress > 0 && this.total > 0 && this.progress == this.total) {
                updateNotification(this.progress, this.total, 0);
            }
        }

    }

    private void createNotification(Activity activity) {

        notificationManager = (NotificationManager) activity.getSystemService(activity.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(activity);

        // The notification is marked ongoing while the download runs; the completion and error
        // paths later clear that flag.
        notificationBuilder.setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(true).setDefaults(Notification.DEFAULT_LIGHTS).setAutoCancel(true)
                .setSmallIcon(R.mipmap.c_notification);
    }

    /**
     * An errorFlag of -1 shows error text and a tap intent to MainActivity, while any other value
     * shows the percent and byte counts. Posting needs notificationManager, which only
     * createNotification sets, so before that call only remoteViews changes.
     */
    void updateNotification(int downloadedSize, int totalSize, int errorFlag) {

        if (activity != null) {
            downloadedKb = downloadedSize / 1024;
            totalKb = totalSize / 1024;

            double currentPercent = ((double) downloadedSize / (double) totalSize) * 100d;
            String updateInfo = "正在下载中  " + ((int) currentPercent) + "%    " + downloadedSize + "/" + totalSize;
            if (remoteViews == null) {
                remoteViews = new RemoteViews(activity.getPackageName(), R.layout.update_notification);
            }
            // The bar has a maximum of 100 and takes the truncated percent, so 2.7 shows as 2.
            remoteViews.setProgressBar(R.id.app_updateing_progress, 100, (int) currentPercent, false);

            if (errorFlag != -1) {

                remoteViews.setTextViewText(R.id.app_updateing_text, updateInfo);

                if (downloadedSize == totalSize) {
                    remoteViews.setTextViewText(R.id.app_updateing_text, "更新下载完成");
                    notificationBuilder.setOngoing(false);
                    // Removes the app's notifications; the notify call below then posts the
                    // finished content under notificationId.
                    notificationManager.cancelAll();
                }

            } else {
                remoteViews.setTextViewText(R.id.app_updateing_text, "更新发生错误");

                Intent notificationIntent = new Intent(activity, MainActivity.class);
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent for this request with
                // this one.
                PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, notificationIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                if (notificationBuilder != null) {
                    notificationBuilder.setContentIntent(contentIntent);
                    notificationBuilder.setOngoing(false);
                }
            }

            if (notificationBuilder != null) {
                notificationBuilder.setContent(remoteViews);
            }
            if (notificationManager != null) {
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        }
    }

    /**
     * Also unbinds the dialog's views. With the field null and showNotification still false, later
     * progress updates are shown nowhere.
     */
    public void dismissDialog() {
        if (updateDialog != null) {
            updateDialog.unbindViews();
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    public AppUpdateingDialog getDialog() {
        return updateDialog;
    }

}
