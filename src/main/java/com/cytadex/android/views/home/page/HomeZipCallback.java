/*
 * Handles the homepage zip download that downloadHomepageZip enqueues. A successful response is
 * passed to the page's saveAndUnzip. That method writes the zip and extracts it into the
 * "homepage" directory.
 */
package com.cytadex.android.views.home.page;

import android.util.Log;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.AppPrefs;

class HomeZipCallback implements Callback<ResponseBody> {
    final MallHomePageFragment fragment;
    final File file;
    HomeZipCallback(MallHomePageFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Log.d(MallHomePageFragment.TAG, "server contacted and has file");
            // saveAndUnzip returns false on any exception, including a failure to close the
            // streams.
            boolean writtenToDisk = fragment.saveAndUnzip(response.body(), file, "homepage");
            if (!writtenToDisk) {
                ToastUtils.showReplacing(fragment.getContext(), "更新失败！");
                // When extraction fails, the stored homepage version is cleared, so the failed
                // version is no longer recorded.
                AppPrefs.setHomepageVersion("");
            }
            Log.d(MallHomePageFragment.TAG, "file download was a success? " + writtenToDisk);
        } else {
            // A non-2xx response only logs; nothing is written and the stored version is left as
            // it was.
            Log.d(MallHomePageFragment.TAG, "server contact failed");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e(MallHomePageFragment.TAG, "error" + t.getMessage());
    }
}
