/*
 * Handles the response to a phone-binding request for BundlingPhoneTwoActivity. An error or failed
 * result shows a short toast with its message; a successful result shows a success toast and hands
 * the response to the activity to save the user.
 */
package com.cytadex.android.activitys.auth.bundling;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

class BindPhoneSubscriber extends LogSubscriber {

    final BundlingPhoneTwoActivity activity;

    BindPhoneSubscriber(BundlingPhoneTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        // The base subscriber handles the error first; only then is the error message toasted.
        super.onError(e);
        ToastUtils.showShort(UDuiApp.getInstance(),e.getMessage());
    }

    @Override
    public void onNext(Object o) {
       handleBindResult((ResponseObject) o);
    }

    public void handleBindResult(ResponseObject<User> o) {
        if (o.success) {
            ToastUtils.showShort(UDuiApp.getInstance(),"绑定成功");
            activity.saveUserInfo(o);
        } else {
            ToastUtils.showShort(UDuiApp.getInstance(),o.errorMsg);
        }
    }
}
