/*
 * Starts downloading a new app version when the user taps download in the update dialog. It builds
 * an ApkDownloadTask from the AppUpdate in the response and stores it, with the download URL, on
 * the settings activity. The task runs only if both external storage permissions are already
 * granted. Otherwise it requests them with request code 110 and leaves the stored task and URL on
 * the activity.
 */
package com.cytadex.android.activitys.my.myset;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.cytadex.android.common.ApkDownloadTask;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.AppUpdate;

class AppUpdateDownloadClickListener implements View.OnClickListener{

    final ResponseObject response;
    final AppUpdateSubscriber outer;

    AppUpdateDownloadClickListener(AppUpdateSubscriber outer, ResponseObject response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity, so each click replaces any task built by an earlier click.
        outer.activity.cacheCleaner = new ApkDownloadTask(outer.activity, (AppUpdate)response.result);
        outer.activity.cacheDirPath = ((AppUpdate)response.result).versionDetailDto.downLoadURL;
        if( (ContextCompat.checkSelfPermission(outer.activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(outer.activity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)){//已经授权
            // A null or empty URL skips execution without any message, but the task and URL stay
            // stored.
            if(!TextUtils.isEmpty(outer.activity.cacheDirPath))
                outer.activity.cacheCleaner.execute(outer.activity.cacheDirPath);
        } else {
            ActivityCompat.requestPermissions(outer.activity, new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 110);
        }
    }
}
