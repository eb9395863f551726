/*
 * The follow-up for the immediate login LoginActivity runs when started with a srcUserId extra. On
 * success it posts ToggleHolder(true), toasts a registration-success message and finishes, first
 * opening the new-user gift page when getHasRcvNewGift() is 0. On failure it toasts errorMsg.
 */
package com.cytadex.android.activitys.auth;

import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.event.ToggleHolder;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.response.ResponseObject;

import org.greenrobot.eventbus.EventBus;

class RegisterResultCallback implements LoginActivity.LoginCallback {
    final LoginActivity activity;

    RegisterResultCallback (LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess (ResponseObject<User> res) {
        EventBus.getDefault()
                .post(new ToggleHolder(true));
        ToastUtils.showShort(activity, "注册成功！");
        // Any nonzero value, not only 1, skips the gift page.
        if (res.result.getHasRcvNewGift() == 0) {
            activity.startActivity(SubWebActivity.getStartIntent(activity, "http://wx.shop.example/app/user/newsGift.html", "新人礼", true));
            activity.animRightToLeft();
            activity.finish();
        }
        else {
            activity.finish();
        }
    }

    @Override
    public void onFailure (ResponseObject<User> res) {
        ToastUtils.showShort(activity, res.errorMsg);
    }
}
