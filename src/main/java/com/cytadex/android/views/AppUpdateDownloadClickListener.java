/*
 * Handles the update dialog's download button, whose tag says whether the APK is already on disk.
 * If it is, the fixed file in the download directory goes to the system installer. Otherwise a
 * download task is created on the activity and the URL is stored there. The download starts only
 * when both storage permissions are granted; if they are not, they are requested with code 110.
 */
package com.cytadex.android.views;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.cytadex.android.common.ApkDownloadTask;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;

class AppUpdateDownloadClickListener implements View.OnClickListener {
  final MainActivity activity;
  final AppUpdate update;
  AppUpdateDownloadClickListener(MainActivity activity, AppUpdate update) {
    this.activity = activity;
    this.update = update;
  }

  @Override
  public void onClick(View view) {
    // A true tag means the APK is already on disk and can be installed directly
    if ((Boolean) view.getTag()) {
      File apkFile = null;
      try {
        // If the download directory cannot be resolved, the stack trace is printed and the click
        // does nothing else.
        apkFile = new File(StorageUtils.getDownloadDir() + File.separator + "udui.apk");
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        return;
      }
      Intent intent = new Intent();
      // ACTION_VIEW with the package-archive MIME type makes the system installer open the file;
      // NEW_TASK starts it in a task of its own.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setAction(android.content.Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
      activity.startActivity(intent);
    } else {
      // The task and URL are set even when permissions are missing; in that case only the request
      // below runs, and this click starts no download.
      activity.apkDownloader = new ApkDownloadTask(activity, update);
      activity.apkPath = update.versionDetailDto.downLoadURL;
      if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
        // A null or empty URL leaves the task created but never executed.
        if (!TextUtils.isEmpty(activity.apkPath)) {
          activity.apkDownloader.execute(activity.apkPath);
        }
      } else {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 110);
      }
    }
  }
}
