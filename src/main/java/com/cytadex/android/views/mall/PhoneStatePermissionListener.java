/*
 * Receives the confirmed number from the telephone dialog and places the call. On Android M and
 * later, it first requests READ_PHONE_STATE at runtime if that permission is not yet granted.
 */
package com.cytadex.android.views.mall;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.dialog.TelphoneDialog;

/**
 * =============================================
 * 描    述: goodDetail
 * =============================================
 */
class PhoneStatePermissionListener implements TelphoneDialog.CallConfirmListener {

    final MallGoodDetailActivity activity;

    PhoneStatePermissionListener(MallGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall(String phoneNumber) {
        // The number is stored on the activity first, because requestPermissions returns
        // immediately and this method does not place the call on that path.
        activity.phoneNumber = phoneNumber;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int phoneState = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
            if (phoneState != PackageManager.PERMISSION_GRANTED) {
                // 1000 is the request code that Android passes back to the activity's
                // permission-result callback.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 1000);
            } else {
                AppUtils.callPhone(phoneNumber, activity);
            }
        } else {
            AppUtils.callPhone(phoneNumber, activity);
        }
    }
}
