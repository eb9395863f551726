/*
 * Reads an integer flag from the server before an activity order is submitted. A value of 1 opens
 * the activity's image-code dialog, so submission waits on the user. Any other value clears
 * imageCode and submits straight away.
 */
package com.cytadex.android.views.my;

import android.util.Log;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

class CheckCodeSubscriber extends LogSubscriber {
    final XRedPackageOrderConfirmAct activity;

    CheckCodeSubscriber(XRedPackageOrderConfirmAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        ResponseObject<Integer> response = (ResponseObject) result;
        handleCheckCode(response);
    }

    public void handleCheckCode(ResponseObject<Integer> integers) {
        // A failed reply, or one with no result, only shows the toast.
        if (!integers.success || integers.result == null) {
            ToastUtils.showShort(activity, integers.errorMsg);
        } else {
            // The flag is kept in selectedIndex after this call. For example, both 0 and 2 lead
            // straight to submitActivityOrder.
            activity.selectedIndex = integers.result;
            Log.e("checkCode", activity.selectedIndex + "");
            if (activity.selectedIndex == 1) {
                activity.imageCodeDialog.show();
            } else {
                // Any code entered earlier is cleared before submitActivityOrder runs.
                activity.imageCode = "";
                activity.submitActivityOrder();
            }

        }
    }
}
