/*
 * Handles the send-code Response on ForgetPasswordOneTypeActivity. On failure it chooses a
 * reaction by response.code. Code 42005 shows a toast and then loadingDialog. Code 42002 makes rl
 * visible, reloads the captcha through loadCaptcha and shows a toast. Any other code, including
 * null, only shows errorMsg. On success it dismisses the dialog if it is open, shows a toast,
 * opens ForgetPasswordActivity with the typed phone number under the "phoneNumber" extra, and
 * finishes itself.
 */
package com.cytadex.android.activitys.auth.forget;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class OneTypeSendCodeSubscriber extends LogSubscriber {
    final ForgetPasswordOneTypeActivity activity;

    OneTypeSendCodeSubscriber(ForgetPasswordOneTypeActivity target) {
        activity = target;
    }

    @Override
    public void onNext(Object o) {
        handleSendCodeResponse((Response) o);
    }

    public void handleSendCodeResponse(Response response) {
        if (!response.success) {//发送失败

            String code = response.code;
            // The null check must come first, because equals is called on code itself.
            if (code != null) {
                if (code.equals("42005")) {
                    ToastUtils.showShort(activity, response.errorMsg);
                    activity.loadingDialog.show();
                } else if (code.equals("42002")) {
                    if (activity.rl.getVisibility() != View.VISIBLE) {//是否显示图形验证码
                        activity.rl.setVisibility(View.VISIBLE);
                    }
                    activity.loadCaptcha();
                    ToastUtils.showShort(activity, response.errorMsg);
                } else {
                    ToastUtils.showShort(activity, response.errorMsg);
                }
            } else {
                ToastUtils.showShort(activity, response.errorMsg);
            }
        } else {//发送成功
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            ToastUtils.showShort(activity, "验证码已发送");
            Intent i = new Intent(activity, ForgetPasswordActivity.class);
            i.putExtra("phoneNumber", activity.registerEtPhone.getText().toString());
            // finish runs after startActivity, so pressing back from the next screen does not
            // return to this one.
            activity.startActivity(i);
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
