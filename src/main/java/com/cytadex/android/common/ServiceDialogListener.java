/*
 * Handles the confirm click of the service dialog. On Android 6.0 (API 23) and later it first
 * requests the phone-state and call permissions at runtime, and AccountRefreshSubscriber gets the
 * result along with the number. On older versions, where permissions are granted at install, it
 * calls AppUtils.callPhone directly.
 */
package com.cytadex.android.common;

import android.app.Activity;
import android.os.Build;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.cytadex.android.widget.dialog.TelphoneDialog;

/**
 * 客服拨打对话框点击回调。
 */
final class ServiceDialogListener implements TelphoneDialog.CallConfirmListener {

    final Activity activity;

    ServiceDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall(String phoneNumber) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(activity)
                    .request(new String[]{"android.permission.READ_PHONE_STATE",
                            "android.permission.CALL_PHONE"})
                    .subscribe(new AccountRefreshSubscriber(this, phoneNumber));
        } else {
            AppUtils.callPhone(phoneNumber, activity);
        }
    }
}
