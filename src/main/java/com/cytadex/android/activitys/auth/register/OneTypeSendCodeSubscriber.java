/*
 * Handles the send-SMS-code response on the first registration screen. On success it moves on to
 * RegisterActivity, carrying the phone number, image code and srcUserId. On failure it reacts by
 * error code: 42005 clears the dialog input, 42002 reveals rl and reloads the captcha, and any
 * other code only toasts the message.
 */
package com.cytadex.android.activitys.auth.register;

import android.content.Intent;
import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

class OneTypeSendCodeSubscriber extends LogSubscriber {
    final RegisterOneTypeActivity activity;

    OneTypeSendCodeSubscriber(RegisterOneTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        handleSendCodeResult((Response) object);
    }

    public void handleSendCodeResult(Response result) {
        if (result.success) {
            if (this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.dismiss();
            }
            ToastUtils.showShort(this.activity, "验证码已发送");
            Intent intent = new Intent(this.activity, RegisterActivity.class);
            // FORWARD_RESULT makes RegisterActivity's setResult reach whichever activity started
            // this one for a result, since this activity finishes right after starting it.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            intent.putExtra("phoneNumber", this.activity.registerEtPhone.getText().toString());
            intent.putExtra("phoneCode", this.activity.imageEtCode.getText().toString());
            intent.putExtra("srcUserId", this.activity.srcUserId);
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        // A null code falls through to the plain toast, as does any code not matched below.
        if (result.code != null) {
            if (result.code.equals("42005")) {
                ToastUtils.showShort(this.activity, result.errorMsg);
                this.activity.loadingDialog.clearInput();
            } else if (result.code.equals("42002")) {
                // rl is made visible before a new captcha loads.
                if (this.activity.rl.getVisibility() != View.VISIBLE) {
                    this.activity.rl.setVisibility(View.VISIBLE);
                }
                this.activity.loadCaptcha();
                ToastUtils.showShort(this.activity, result.errorMsg);
            } else {
                ToastUtils.showShort(this.activity, result.errorMsg);
            }
        } else {
            ToastUtils.showShort(this.activity, result.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
