/*
 * Receives the result of a sign-in request made for SubWebActivity. A successful response stores
 * the returned user in AppPrefs, while a failed response or an error is shown as a toast.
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

class LoginSubscriber extends ProgressSubscriber<ResponseObject<User>> {

    final SubWebActivity subWebActivity;

    LoginSubscriber(SubWebActivity subWebActivity, Dialog dialog) {
        super(dialog);
        this.subWebActivity = subWebActivity;
    }

    @Override
    public void onNext(ResponseObject<User> response) {
        if (!response.success) {
            ToastUtils.showShort(subWebActivity, response.errorMsg);
        } else {
            // The full user object is cached first, then its single fields. The QR code is
            // overwritten only when the response carries a non-empty one, so an empty value keeps
            // the previously stored code.
            AppPrefs.putObject("CURRENT_USER_INFO", response.result);
            AppPrefs.setCurrentUserId(response.result.getId());
            AppPrefs.setUserMobile(response.result.getUserName());
            if (!TextUtils.isEmpty(response.result.getQrCode4UserUrl())) {
                AppPrefs.setUserCode(response.result.getQrCode4UserUrl());
            }
            // Stored as text, so a state of 2 is saved as "2".
            AppPrefs.setUserApplyShopState(response.result.userApplyShopState + "");
        }
    }

    @Override
    public void onError(Throwable e) {
        // ProgressSubscriber does its own error handling first; the toast is skipped when the
        // error has no message.
        super.onError(e);
        LogUtils.debug(SubWebActivity.TAG, "登录失败");
        e.printStackTrace();
        if (e.getMessage() != null) {
            ToastUtils.showShort(subWebActivity, e.getMessage());
        }
    }

}
