/*
 * Retrofit callback that writes a downloaded response body to the target file through the
 * service's writeResponseToFile and logs the outcome. Network failures and non-2xx responses are
 * only logged, with no retry, and the file is not written in those cases.
 */
package com.cytadex.android;

import android.util.Log;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FileDownloadCallback implements Callback<ResponseBody> {
    final InitIntentService service;
    final File file;

    FileDownloadCallback(InitIntentService service, File file) {
        super();
        this.service = service;
        this.file = file;
    }

    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e(InitIntentService.TAG, "error" + t.getMessage());
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()) {
            Log.d(InitIntentService.TAG, "server contacted and has file");
            // The boolean result is only logged, so the caller is never told whether the write
            // worked.
            boolean writtenToDisk = this.service.writeResponseToFile(response.body(), this.file);
            Log.d(InitIntentService.TAG, "file download was a success? " + writtenToDisk);
        }
        else {
            Log.d(InitIntentService.TAG, "server contact failed");
        }
    }
}
