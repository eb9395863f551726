/*
 * Handles a logout response for SubWebOneActivity. Success clears the user, sets result code 5000
 * and finishes the activity. Failure only toasts errorMsg.
 */
package com.cytadex.android.activitys;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

class LogoutSubscriber2 extends ProgressSubscriber<Response> {

    final SubWebOneActivity activity;

    public void onNext(Response response) {
        handleLogoutResponse(response);
    }

    public void handleLogoutResponse(Response resp) {
        if (resp.success) {
            // removeUser runs before setResult and finish, so the stored user is gone by the time
            // the caller receives result 5000.
            this.activity.removeUser();
            this.activity.setResult(5000);
            this.activity.finish();
        } else {
            ToastUtils.showShort(this.activity, resp.errorMsg);
        }
    }

    LogoutSubscriber2(SubWebOneActivity subWebOneActivity, Dialog dialog) {
        super(dialog);
        this.activity = subWebOneActivity;
    }
}
