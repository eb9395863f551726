/*
 * Reads the service number from string resources and shows a TelphoneDialog for it. A
 * ServiceDialogListener bound to the same Activity handles the user's confirm click.
 */
package com.cytadex.android.common;

import android.app.Activity;

import com.cytadex.android.R;
import com.cytadex.android.widget.dialog.TelphoneDialog;

/**
 * 联系客服对话框辅助类。
 *
 * 弹出拨号确认对话框，支持 Android 6.0+ 运行时权限申请。
 */
public class ServiceDialogHelper {

    /**
     * 弹出客服电话拨打对话框。
     *
     * @param activity 当前 Activity
     */
    public static void showServiceDialog(Activity activity) {
        String serviceNumber = activity.getResources().getString(R.string.service_number);
        new TelphoneDialog(activity, serviceNumber, new ServiceDialogListener(activity)).show();
    }
}
