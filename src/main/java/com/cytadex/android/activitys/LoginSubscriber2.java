/*
 * Handles a login response for SubWebOneActivity while ProgressSubscriber manages the dialog.
 * Success stores the returned User, its id, its user name as the mobile number, its QR-code URL
 * and its shop-application state in AppPrefs. A failed response toasts errorMsg. Thrown errors go
 * through the parent handler, are logged, and are toasted when they carry a message.
 */
package com.cytadex.android.activitys;

import android.app.Dialog;
import android.text.TextUtils;

import com.cytadex.android.db.pojo.User;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

class LoginSubscriber2 extends ProgressSubscriber<ResponseObject<User>> {

    final SubWebOneActivity activity;

    public void onNext(ResponseObject<User> userResponseObject) {
        handleLoginResponse(userResponseObject);
    }

    public void handleLoginResponse(ResponseObject<User> result) {
        if (result.success) {
            AppPrefs.putObject("CURRENT_USER_INFO", result.result);
            // getId() is unboxed with longValue, so a user without an id throws here, after the
            // user object has already been saved.
            AppPrefs.setCurrentUserId(result.result.getId().longValue());
            AppPrefs.setUserMobile(result.result.getUserName());
            // A null or empty QR-code URL leaves the previously stored user code unchanged.
            if (!TextUtils.isEmpty(result.result.getQrCode4UserUrl())) {
                AppPrefs.setUserCode(result.result.getQrCode4UserUrl());
            }
            // The state is stored as its string form, so 2 becomes "2".
            AppPrefs.setUserApplyShopState(result.result.userApplyShopState+"");
        } else {
            ToastUtils.showShort(this.activity, result.errorMsg);
        }
    }

    public void onError(Throwable throwable) {
        super.onError(throwable);
        LogUtils.debug(SubWebOneActivity.TAG, "登录失败");
        throwable.printStackTrace();
        if (throwable != null && throwable.getMessage() != null) {
            ToastUtils.showShort(this.activity, throwable.getMessage());
        }
    }

    LoginSubscriber2(SubWebOneActivity subWebOneActivity, Dialog dialog) {
        super(dialog);
        this.activity = subWebOneActivity;
    }
}
