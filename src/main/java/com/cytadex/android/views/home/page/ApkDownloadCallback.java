/*
 * Receives the HTTP response for an app update package and streams its body to a fixed file in the
 * download directory, appending when a byte count from an earlier attempt is passed in. After a
 * complete write it saves an ApkDetail with the version and expected full size to AppPrefs and
 * shows the fragment's update dialog; UpdateButtonListener later installs from the same file path.
 * Non-2xx responses are dropped, and transport failures are only logged.
 */
package com.cytadex.android.views.home.page;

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
    final MallHomePageFragment fragment;
    final AppUpdate update;
    /**
     * Bytes of the file already on disk; a positive value switches the output stream to append
     * mode and is added to the response length for the recorded total.
     */
    final long totalSize;

    ApkDownloadCallback(MallHomePageFragment fragment, AppUpdate update, long totalSize) {
        this.fragment = fragment;
        this.update = update;
        this.totalSize = totalSize;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-2xx response is ignored without logging and without touching the file.
        if (response.isSuccessful()) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                File file = new File(StorageUtils.getDownloadDir() + File.separator + "udui.apk");
                ApkDetail aApkDetail = new ApkDetail();
                aApkDetail.setVersion(update.versionDetailDto.version);
                aApkDetail.setFileTotalSize(response.body().contentLength() + file.length());
                // The stored total is this response's length plus totalSize, e.g. 2,000,000 bytes
                // in the body plus 3,000,000 already on disk records 5,000,000.
                aApkDetail.setFileTotalSize(response.body().contentLength() + totalSize);
                int BUFFER_SIZE = 4096;
                byte[] data = new byte[BUFFER_SIZE];
                int count;
                long total = 0;
                long fileSize = response.body().contentLength();
                is = response.body().byteStream();
                // With totalSize 0 the file is truncated and rewritten; above 0 the new bytes are
                // appended after the existing ones.
                fos = new FileOutputStream(file, totalSize > 0);
                // Copies in 4096-byte chunks until read returns -1 at the end of the body; total
                // counts the bytes written so far for the progress log.
                while ((count = is.read(data)) != -1) {
                    total += count;
                    fos.write(data, 0, count);
                    Log.d(MallHomePageFragment.TAG, "file download: " + total + " of " + fileSize);
                }
                fos.flush();
                // Reached only when the whole body was written and flushed, so an exception during
                // the copy skips both the saved detail and the dialog.
                AppPrefs.putObject("apkDetail", aApkDetail);
                if (fragment.updateDialog != null) {
                    fragment.updateDialog.show();
                }
            } catch (IOException e){
                Log.e(MallHomePageFragment.TAG, "apk download failed", e);
            }
            catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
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
        Log.e(MallHomePageFragment.TAG, "error" + t.getMessage());
    }
}
