/*
 * Handles the server reply to an update check from SettingsActivity, with the progress dialog
 * passed to ProgressSubscriber. A successful reply whose upgradeFlag is "none" toasts that the app
 * is current and refreshes the version label. Any other flag stores the download URL and shows an
 * AppUpdateDialog. That dialog is wired to AppUpdateDownloadClickListener and
 * DismissDialogListener, and both reach the activity through this subscriber. Failed replies and
 * stream errors toast the server message or the exception message.
 */
package com.cytadex.android.activitys.my.myset;

import android.app.Dialog;

import com.cytadex.android.widget.dialog.AppUpdateDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.DeviceUtils;

class AppUpdateSubscriber extends ProgressSubscriber {
    final SettingsActivity activity;

    AppUpdateSubscriber(SettingsActivity settingsActivity, Dialog dialog) {
        super(dialog);
        this.activity = settingsActivity;
    }

    @Override
    public void onNext(Object t) {
        // Unchecked cast: the stream must emit ResponseObject<AppUpdate>, or a ClassCastException
        // is thrown.
        handleUpdateResponse((ResponseObject<AppUpdate>) t);
    }

    public void handleUpdateResponse(final ResponseObject<AppUpdate> response) {
        // A successful reply with a null result is treated as a failure and shows errorMsg.
        if (response.success && response.result != null) {
            if ("none".equals(response.result.upgradeFlag)) {
                ToastUtils.showShort(activity, "已经是最新版本!");
                // The label is built from the installed version name, so "2.3.1" is shown as
                // "V2.3.1".
                activity.mySettingVersion.setVersionInfo("V" + DeviceUtils.getVersionName(activity.getApplicationContext()));
            } else {
                activity.cacheDirPath = response.result.versionDetailDto.downLoadURL;
                activity.updateDialog = new AppUpdateDialog(activity, new AppUpdateDownloadClickListener(this,response), new DismissDialogListener(this));
                activity.updateDialog.setUpdate(response.result);
                activity.updateDialog.show();
            }
        } else {
            ToastUtils.showShort(activity, response.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showShort(activity, e.getMessage());
    }
}
