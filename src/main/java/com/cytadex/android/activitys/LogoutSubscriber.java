/*
 * Handles the reply to a sign-out request. On success it clears the stored user and closes
 * SubWebActivity with result code 5000 for the caller to read; otherwise it toasts the server's
 * message.
 */
package com.cytadex.android.activitys;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

class LogoutSubscriber extends ProgressSubscriber<Response> {

    final SubWebActivity subWebActivity;

    LogoutSubscriber(SubWebActivity subWebActivity,Dialog dialog) {
        super(dialog);
        this.subWebActivity = subWebActivity;
    }

    @Override
    public void onNext(Response response) {
        if (!response.success) {
            ToastUtils.showShort(subWebActivity, response.errorMsg);
        } else {
            subWebActivity.removeUser();
            subWebActivity.setResult(5000);
            subWebActivity.finish();
        }
    }

}
