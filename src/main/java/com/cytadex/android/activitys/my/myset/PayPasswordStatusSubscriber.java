/*
 * Reads whether the user has a payment password and sets up the account-and-security screen to
 * match. For 0, the reset item becomes a "set payment password" entry and the find-password item
 * is hidden. For 1, the reset item becomes a "change payment password" entry and the find-password
 * item is shown.
 */
package com.cytadex.android.activitys.my.myset;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class PayPasswordStatusSubscriber extends ProgressSubscriber {
    final AccountsAndSecurityActivity activity;

    PayPasswordStatusSubscriber(AccountsAndSecurityActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleStatusResponse((ResponseObject) o);
    }

    public void handleStatusResponse(ResponseObject<PurseInfo> responseObject) {
        // The session check sees every response. A failed or empty response changes nothing else.
        activity.checkSessionIDExpire(responseObject);
        if (responseObject.success && responseObject.result != null) {
            // The flag is kept on the activity in pendingItemId. Any value other than 0 or 1 is
            // stored and logged but leaves both items as they were.
            activity.pendingItemId = responseObject.result.getWhetherWithPayPwd();

            if (activity.pendingItemId.intValue() == 0) {
                // The new listener reaches the activity through this subscriber's activity field,
                // so it must not outlive that activity.
                activity.restpaypassword.setOnClickListener(new SetPayPasswordClickListener(this));
                activity.restpaypassword.setTextTitle("设置支付密码");
                activity.findpaypassword.setVisibility(View.GONE);

            } else if (activity.pendingItemId.intValue() == 1) {
                activity.restpaypassword.setOnClickListener(new UpdatePayPasswordClickListener(this));
                activity.restpaypassword.setTextTitle("修改支付密码");
                activity.findpaypassword.setVisibility(View.VISIBLE);
            }
            Log.e("isPayPassword-->", "" + String.valueOf(activity.pendingItemId));
        }
    }
}
