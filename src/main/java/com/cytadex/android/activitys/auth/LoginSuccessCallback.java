/*
 * The follow-up for a login started with the enter button. On success it posts ToggleHolder(true),
 * sets result code 1001 and finishes. On failure it toasts the server's errorMsg and leaves the
 * screen open for another attempt.
 */
package com.cytadex.android.activitys.auth;

import com.cytadex.android.db.pojo.User;
import com.cytadex.android.event.ToggleHolder;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.response.ResponseObject;

import org.greenrobot.eventbus.EventBus;

class LoginSuccessCallback implements LoginActivity.LoginCallback {
    final LoginActivity activity;

    LoginSuccessCallback (LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess (ResponseObject<User> res) {
        EventBus.getDefault()
                .post(new ToggleHolder(true));
        activity.setResult(1001);
        activity.finish();
    }

    @Override
    public void onFailure (ResponseObject<User> res) {
        ToastUtils.showShort(activity, res.errorMsg);
    }
}
