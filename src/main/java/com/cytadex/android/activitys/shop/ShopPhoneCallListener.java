/*
 * Runs when the phone dialog confirms a call. On Android 6.0 and later it requests the phone-state
 * and call permissions through RxPermissions and dials only if they are granted. Earlier versions
 * dial at once.
 */
package com.cytadex.android.activitys.shop;

import android.Manifest;
import android.os.Build;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.dialog.TelphoneDialog;

/*package*/ class ShopPhoneCallListener implements TelphoneDialog.CallConfirmListener {
    final ShopActivity activity;

    ShopPhoneCallListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall(String phone) {
        // VERSION_CODES.M is API 23, the first level where these permissions are granted at
        // runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(activity).request(Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.CALL_PHONE)
                    .subscribe(new ShopPhonePermissionObserver(this, phone));
        } else {
            AppUtils.callPhone(phone, activity);
        }
    }
}
