/*
 * Click handler on the update dialog's button whose Boolean view tag picks the action. A true tag
 * installs the package already saved at the fixed download path by sending a view intent for the
 * APK MIME type. A false tag creates an ApkDownloadTask on the fragment and runs it with the
 * update's URL once both storage permissions are held, and otherwise asks for them.
 */
package com.cytadex.android.views.home.page;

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

class UpdateButtonListener implements View.OnClickListener {
    final MallHomePageFragment fragment;
    final AppUpdate update;

    UpdateButtonListener(MallHomePageFragment fragment, AppUpdate update) {
        this.fragment = fragment;
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed to boolean, so it must be set as a Boolean before any click.
        if ((boolean)v.getTag()){//anzhuang
            File file = null;
            try {
                // This is the same path ApkDownloadCallback writes to; if getDownloadDir throws
                // FileNotFoundException, nothing is launched.
                file = new File(StorageUtils.getDownloadDir() + File.separator + "udui.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            fragment.startActivity(intent);
        }else{//下载
            // The task is created and stored on the fragment before the permission check, so it
            // exists even when permission still has to be requested.
            fragment.apkDownloadTask = new ApkDownloadTask(fragment.getActivity(), update);
            String downloadUrl = update.versionDetailDto.downLoadURL;
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // An empty or null URL skips the download without notice.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    fragment.apkDownloadTask.execute(downloadUrl);
                }
            } else {
                // Both permissions are requested together with request code 110, and this listener
                // does not start the download after the result.
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        110);
            }
        }
    }
}
