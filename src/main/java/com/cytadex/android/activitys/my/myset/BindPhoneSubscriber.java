/*
 * Handles the server reply to binding a phone number. On success it copies the returned user's
 * details into AppPrefs and closes the activity. On failure it shows the server's error message.
 */
package com.cytadex.android.activitys.my.myset;

import android.app.Dialog;
import android.text.TextUtils;

import com.cytadex.android.db.pojo.User;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.AppPrefs;

class BindPhoneSubscriber extends ProgressSubscriber {
    final BindUserPhoneActivity activity;

    BindPhoneSubscriber(BindUserPhoneActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleBindResponse((ResponseObject) o);
    }

    /**
     * Left empty, so completion does nothing here. The success path closes the screen itself.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(activity, "绑定失败,请稍后重试");
    }

    public void handleBindResponse(ResponseObject<User> userResponseObject) {
        if (userResponseObject.success) {
            ToastUtils.showShort(activity, "绑定成功");
            // The whole user object and its separate fields are both stored. The mobile number
            // comes from getUserName.
            AppPrefs.putObject("CURRENT_USER_INFO", userResponseObject.result);
            AppPrefs.setCurrentUserId(userResponseObject.result.getId().longValue());
            AppPrefs.setUserMobile(userResponseObject.result.getUserName());
            AppPrefs.setNickName(userResponseObject.result.getNickname());
            AppPrefs.setRealName(userResponseObject.result.getRealname());
            AppPrefs.setHeadPic(userResponseObject.result.getHeadPic());
            // The QR code URL is written only when it is non-empty, so an empty value keeps
            // whatever code was saved before.
            if (!TextUtils.isEmpty(userResponseObject.result.getQrCode4UserUrl())) {
                AppPrefs.setUserCode(userResponseObject.result.getQrCode4UserUrl());
            }
            AppPrefs.setUserApplyShopState("" + userResponseObject.result.userApplyShopState);
            activity.finish();
        } else {
            ToastUtils.showShort(activity, userResponseObject.errorMsg);
        }
    }
}
