/*
 * Handles the server reply to a user detail update started from NickEditActivity. On success it
 * loads the cached current user from AppPrefs, writes the new value into the nickname or the email
 * depending on type, saves the user back, shows a toast and closes the activity. On failure or
 * error it only shows a toast and leaves the cache as it was.
 */
package com.cytadex.android.activitys.my;

import com.cytadex.android.db.pojo.User;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

/**
 * 更新用户详情订阅
 */
class NickEditUpdateSubscriber extends LogSubscriber {

    private final NickEditActivity activity;
    /**
     * Chooses the field to change: 1111 writes the nickname, 2222 writes the email, and any other
     * value changes nothing before the user is saved again.
     */
    private final int type;
    private final String value;


    NickEditUpdateSubscriber(NickEditActivity activity, int type, String value) {
        this.activity = activity;
        this.type = type;
        this.value = value;
    }

    @Override
    public void onNext(Object o) {
        handleResponse((Response) o);
    }

    /**
     * 更新用户详情结果
     */
    public void handleResponse(Response response) {
        if (response.success) {
            User user = (User) AppPrefs.getObject("CURRENT_USER_INFO");

            if (type == 1111) {
                user.setNickname(value);
                AppPrefs.setNickName(value);
            }
            if (type == 2222) {
                user.setEmail(value);
                AppPrefs.setEmailName(value);
            }

            // The edited object is written back under the same key, so later reads of
            // CURRENT_USER_INFO see the change.
            AppPrefs.putObject("CURRENT_USER_INFO", user);
            ToastUtils.showShort(activity, "修改成功");
            activity.finish();
        } else {
            ToastUtils.showShort(activity, response.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failures from the observable arrive here instead of onNext; the exception text is logged
        // and also shown as the toast.
        LogUtils.error(NickEditActivity.TAG, "updateUserInfo onError()--->" + e.toString());
        ToastUtils.showShort(activity, e.toString());
    }

}
