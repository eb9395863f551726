/*
 * Places a call when the user confirms a number in TelphoneDialog, asking for phone permissions
 * first on Android 6.0 and later.
 */
package com.cytadex.android.activitys.order;

import android.Manifest;
import android.os.Build;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.dialog.TelphoneDialog;

class PhoneCallListener implements TelphoneDialog.CallConfirmListener {
    final OrderDetailActivity activity;

    PhoneCallListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall(final String phone) {
        // Below API 23 permissions are granted at install time, so the number is dialled directly.
        // From API 23, READ_PHONE_STATE and CALL_PHONE are requested at runtime, and
        // PermissionResultSubscriber continues from there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.READ_PHONE_STATE,Manifest.permission.CALL_PHONE)
                    .subscribe(new PermissionResultSubscriber(this, phone));
        } else {
            AppUtils.callPhone(phone, activity);
        }
    }
}
