/*
 * Handles the reset-password Response on ForgetPasswordActivity, with the progress dialog handed
 * to ProgressSubscriber. A failure shows the server's errorMsg and leaves the screen open for
 * another try. Success shows a confirmation toast and finishes the activity.
 */
package com.cytadex.android.activitys.auth.forget;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

class ResetPasswordSubscriber extends ProgressSubscriber {
    final ForgetPasswordActivity activity;

    ResetPasswordSubscriber(ForgetPasswordActivity target, Dialog progressDialog) {
        super(progressDialog);
        activity = target;
    }

    @Override
    public void onNext(Object o) {
        handleResetResponse((Response) o);
    }

    public void handleResetResponse(Response response) {
        if (!response.success) {//如果失败
            ToastUtils.showShort(activity, response.errorMsg);
        } else {//返回成功
            ToastUtils.showShort(activity, "找回密码成功！");
            activity.finish();
        }
    }
}
