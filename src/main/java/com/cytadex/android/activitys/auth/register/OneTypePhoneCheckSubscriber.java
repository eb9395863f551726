/*
 * Warns with a toast when the server says the entered phone number is already registered, which it
 * signals with a result string of exactly "1".
 */
package com.cytadex.android.activitys.auth.register;

import android.util.Log;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.android.widget.toast.ToastUtils;

class OneTypePhoneCheckSubscriber extends LogSubscriber {
    final RegisterOneTypeActivity activity;

    OneTypePhoneCheckSubscriber(RegisterOneTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        handlePhoneRegisteredResult((ResponseObject) object);
    }

    public void handlePhoneRegisteredResult(ResponseObject<String> result) {
        if (result.success) {
            // Every successful result is logged at error level under tag "r". Any value other than
            // "1", or a failed response, shows nothing.
            Log.e("r", result.result);
            if (result.result.equals("1")) {
                ToastUtils.showShort(this.activity, "您输入的手机号码已注册～");
            }
        }
    }
}
