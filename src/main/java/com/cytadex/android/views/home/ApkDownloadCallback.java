/*
 * Retrofit callback that streams a successful download response into app.apk in the download
 * directory. It appends to the file when a partial copy already exists and the server answered
 * 206, and overwrites it otherwise. When the stream ends, it saves an ApkDetail with the version
 * and full size under the "apkDetail" preference key, then shows the fragment's update dialog if
 * one is set. Errors are only logged and nothing is retried.
 */
package com.cytadex.android.views.home;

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

  private final HomeFragment fragment;

  private final AppUpdate update;

  /**
   * Bytes of app.apk already on disk before this request. This value decides append mode and is
   * added into the stored total size.
   */
  private final long downloadedSize;

  ApkDownloadCallback(HomeFragment fragment, AppUpdate update, long downloadedSize) {
    this.fragment = fragment;
    this.update = update;
    this.downloadedSize = downloadedSize;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    // Non-2xx responses are dropped without logging.
    if (response.isSuccessful()) {
      InputStream input = null;
      FileOutputStream output = null;
      try {
        byte[] buffer = new byte[1024 * 4];
        long readBytes = 0;
        File apk = new File(StorageUtils.getDownloadDir() + File.separator + "app.apk");
        ApkDetail detail = new ApkDetail();
        detail.setVersion(update.versionDetailDto.version);
        detail.setFileTotalSize(apk.length() + response.body().contentLength());
        // Example: 3,000,000 bytes already on disk plus a 206 body of 2,000,000 stores a total of
        // 5,000,000. When the length is unknown, OkHttp reports -1.
        detail.setFileTotalSize(downloadedSize + response.body().contentLength());
        long totalBytes = response.body().contentLength();
        input = response.body().byteStream();
        // Append only when resuming, meaning a partial file exists and the server sent 206 Partial
        // Content. A 200 carries the whole file, so the old contents are truncated.
        output = new FileOutputStream(apk, downloadedSize > 0 && response.code() == 206);
        while (true) {
          int read = input.read(buffer);
          // The detail is saved only on reaching end of stream, so a download interrupted by an
          // exception saves no record.
          if (read == -1) {
            output.flush();
            AppPrefs.putObject("apkDetail", detail);
            if (fragment.updateDialog != null) {
              fragment.updateDialog.show();
            }
            break;
          }

          output.write(buffer, 0, read);
          readBytes += read;
          Log.d(HomeFragment.TAG4,"file download: " + readBytes + " of " + totalBytes);
        }
      } catch (IOException e) {
        Log.e(HomeFragment.TAG4, "file download error: " + e.getMessage(), e);
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // Each stream is closed in its own try, so a failure closing the input still lets the
        // output close.
        try {
          if (input != null) {
            input.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }

        try {
          if (output != null) {
            output.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    Log.e(HomeFragment.TAG4,"error" + t.getMessage());
  }
}
