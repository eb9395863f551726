/*
 * Applies the result of a user-info update. On success it writes the requested birthday or sex
 * into the cached user in AppPrefs, shows a success toast and refreshes the screen. On failure or
 * error it refreshes the screen and shows the message.
 */
package com.cytadex.android.activitys.my.myset;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.request.user.UpdateUserInfoRequest;
import com.cytadex.api.response.Response;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

/**
 * Request codes: 3333 updates the birthday, 4444 updates the sex.
 */
class UpdateUserInfoSubscriber extends LogSubscriber {
    final UserInfoActivity activity;
    /**
     * This code picks which field of the request is copied. Any code other than the two listed
     * saves the cached user unchanged.
     */
    final int requestCode;
    final UpdateUserInfoRequest request;

    UpdateUserInfoSubscriber(UserInfoActivity activity, int requestCode, UpdateUserInfoRequest request) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.request = request;
    }

    @Override
    public void onNext(Object o) {
        handleUpdateResponse((Response) o);
    }

    public void handleUpdateResponse(Response response) {
        if (response.success) {
            // Only the cached copy is changed here, using the values that were sent in the
            // request.
            User user = (User) AppPrefs.getObject("CURRENT_USER_INFO");
            if (requestCode == 3333) {
                user.setBirthday(request.getBirthday());
                activity.userInfoBrithday.setVersionInfo(request.getBirthday());
            }
            if (requestCode == 4444) {
                user.setSex((short) request.getSex());
            }
            AppPrefs.putObject("CURRENT_USER_INFO", user);
            ToastUtils.showShort(UDuiApp.getInstance(), "修改成功");
            activity.refreshUserInfo();
        } else {
            activity.refreshUserInfo();
            ToastUtils.showShort(UDuiApp.getInstance(), response.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.error("UserInfoActivity", "updateUserInfo onError()--->" + e.toString());
        ToastUtils.showShort(UDuiApp.getInstance(), e.toString());
        // Every outcome ends in refreshUserInfo, so the screen is refreshed whether or not the
        // update succeeded.
        activity.refreshUserInfo();
    }
}
