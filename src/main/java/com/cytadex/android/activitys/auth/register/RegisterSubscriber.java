/*
 * Handles the final registration response for RegisterActivity, as a ProgressSubscriber built with
 * a dialog. On success it runs initApp and saves the returned user. It then either returns the
 * phone and password to the caller or, when srcUserId is set, forwards them to LoginActivity. On
 * failure it toasts the error code followed by the message.
 */
package com.cytadex.android.activitys.auth.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.db.pojo.User;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.android.widget.toast.ToastUtils;

class RegisterSubscriber extends ProgressSubscriber {
    final RegisterActivity activity;

    RegisterSubscriber(RegisterActivity activity, Dialog progressDialog) {
        super(progressDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        handleRegisterResult((ResponseObject) object);
    }

    public void handleRegisterResult(ResponseObject<User> result) {
        if (result.success) {
            this.activity.initApp();
            RegisterActivity.callSaveUserInfo(this.activity, result);
            // With no srcUserId, the phone and password go back to the caller as RESULT_OK.
            if (this.activity.srcUserId == null) {
                Intent data = new Intent();
                data.putExtra("PHONE_EXTRA", this.activity.phoneNumber);
                data.putExtra("PASSWORD_EXTRA_RESULT", this.activity.registerEtPassword.getText().toString());
                this.activity.setResult(Activity.RESULT_OK, data);
                // A hasRcvNewGift of 0 opens the gift web page in SubWebActivity before finishing;
                // any other value just finishes.
                if (result.result.getHasRcvNewGift() == 0) {
                    String url = "http://wx.app.example/app/user/newsGift.html";
                    this.activity.startActivity(SubWebActivity.getStartIntent(this.activity, url, "新人礼", true));
                    this.activity.animRightToLeft();
                    this.activity.finish();
                    return;
                }
                this.activity.finish();
                return;
            }
            // With a srcUserId no result is set; the credentials and srcUserId go to LoginActivity
            // instead.
            Intent intent = new Intent(this.activity, LoginActivity.class);
            intent.putExtra("PHONE_EXTRA", this.activity.phoneNumber);
            intent.putExtra("PASSWORD_EXTRA_RESULT", this.activity.registerEtPassword.getText().toString());
            intent.putExtra("srcUserId", this.activity.srcUserId);
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        // Code and message are joined with no separator, so code "42005" with message "x" shows as
        // "42005x".
        ToastUtils.showShort(this.activity, result.code + result.errorMsg);
    }

    @Override
    public void onError(Throwable throwable) {
        // The parent handles the error first, then the throwable's message is shown as a toast.
        super.onError(throwable);
        ToastUtils.showShort(this.activity, throwable.getMessage());
    }
}
