/*
 * Streams an APK download response into the file udui.apk in the download directory. It appends
 * when the request resumed from a byte offset and overwrites otherwise. Only after the body is
 * fully written does it store the version and expected total size in AppPrefs under "apkDetail",
 * and then it shows the activity's update dialog. MainActivity.downloadApk reads that record to
 * decide whether to resume, restart or go straight to the dialog.
 */
package com.cytadex.android.views;

import android.util.Log;

import com.cytadex.domain.common.ApkDetail;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApkDownloadCallback implements Callback<ResponseBody> {
    final MainActivity activity;
    final AppUpdate update;
    /**
     * Byte offset the ranged request started from; zero means a fresh download.
     */
    final long startByte;

    ApkDownloadCallback(MainActivity activity, AppUpdate update, long startByte) {
        this.activity = activity;
        this.update = update;
        this.startByte = startByte;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        InputStream in = null;
        FileOutputStream fos = null;
        // A response that is not successful writes no file and saves no record.
        if (response.isSuccessful()) {
            try {
                File apkFile = new File(StorageUtils.getDownloadDir() + File.separator + "udui.apk");
                ApkDetail apkDetail = new ApkDetail();
                apkDetail.setVersion(update.versionDetailDto.version);
                apkDetail.setFileTotalSize(response.body().contentLength() + apkFile.length());
                // Total size is the bytes in this body plus the bytes already on disk. For
                // example, startByte 4000 and a 6000-byte body give 10000, which is the length
                // downloadApk compares the file against.
                apkDetail.setFileTotalSize(response.body().contentLength() + startByte);

                byte[] buffer = new byte[4096];
                long fileReader = 0;
                int readSize = 0;
                long fileSize = response.body().contentLength();

                in = response.body().byteStream();
                // Appends only when resuming, so a fresh download truncates any leftover file.
                fos = new FileOutputStream(apkFile, startByte > 0);
                while ((readSize = in.read(buffer)) != -1) {
                    fos.write(buffer, 0, readSize);
                    fileReader += readSize;
                    Log.d(MainActivity.TAG, "file download: " + fileReader + " of " + fileSize);
                }

                fos.flush();
                // Saved only after the loop ends; an interrupted transfer leaves no record, so
                // downloadApk deletes the partial file and starts over.
                AppPrefs.putObject("apkDetail", apkDetail);  //本地升级详情

                // Null once onDestroy has run, and then nothing is shown.
                if (activity.updateDialog != null) {
                    activity.updateDialog.show();
                }
            } catch (IOException e) {
                Log.e(MainActivity.TAG, "file download error: " + e.getMessage(), e);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed separately, so a failure closing one still lets the
                // other close.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e(MainActivity.TAG, "error" + t.getMessage());
    }
}
