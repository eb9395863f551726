/*
 * Places the phone call confirmed in the service dialog. From Android 6.0 (M) onward, dangerous
 * permissions are granted at runtime, so it first requests the phone-state and call permissions
 * and lets CallPermissionSubscriber place the call on a grant. Older versions call directly.
 */
package com.cytadex.android;

import android.os.Build;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.dialog.TelphoneDialog;

class ServiceCallConfirmListener implements TelphoneDialog.CallConfirmListener {
    final TitleBarListener listener;

    ServiceCallConfirmListener(TitleBarListener listener) {
        super();
        this.listener = listener;
    }

    public void onCall(String phoneNumber) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // RxPermissions emits a single boolean for this request, and it is true only when both
            // permissions are granted.
            new RxPermissions(this.listener.activity).request(new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE"}).subscribe(new CallPermissionSubscriber(this, phoneNumber));
        }
        else {
            AppUtils.callPhone(phoneNumber, this.listener.activity);
        }
    }
}
