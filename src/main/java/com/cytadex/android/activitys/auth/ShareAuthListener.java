/*
 * Receives the outcome of a third-party sign-in and turns it into an AuthUserInfo for
 * LoginActivity.loginWithThirdParty. On completion it toasts success and logs the returned keys.
 * For Weixin it also starts a profile request whose listener only logs. It then copies fields from
 * the returned map and logs in. Errors and cancellation only replace the toast.
 */
package com.cytadex.android.activitys.auth;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cytadex.android.activitys.auth.userinfo.AuthUserInfo;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.LogUtils;

import java.util.Map;

// 授权监听器实现
class ShareAuthListener implements UMAuthListener
{
    final LoginActivity activity;

    ShareAuthListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform)
    {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data)
    {
        // This toast appears on every completion, before any field is read or the app's own login
        // runs.
        ToastUtils.showReplacing(activity, "登录成功");
        for (String key : data.keySet())
        {
            LogUtils.debug(LoginActivity.TAG, "KEY: " + key);
        }
        LogUtils.debug(LoginActivity.TAG, "NMAW:" + platform.name());
        if (platform.name().equals("WEIXIN"))
        {
            // The profile request runs independently, and the code below continues without waiting
            // for its result.
            activity.shareApi.getPlatformInfo(activity, platform, new WeixinInfoListener(this));
        }
        AuthUserInfo authUser = new AuthUserInfo();
        // Sina's token key depends on whether its app is installed. With the app installed,
        // "accessToken" is read, and otherwise "access_token" is used, as it is for every other
        // platform.
        if (platform.name().equals("SINA"))
        {
            if (activity.shareApi.isInstall(activity, SHARE_MEDIA.SINA))
                authUser.setUserName( data.get("accessToken"));
            else
            authUser.setUserName(data.get("access_token"));
        }
        else
            authUser.setUserName( data.get("access_token"));

        // The uid fills both the phone and head-picture fields, and the token field holds the
        // platform name, for example "SINA". A missing key yields null.
        authUser.setPhone(data.get("uid"));
        authUser.setHeadPic(data.get("uid"));
        authUser.setToken(platform.name());

        activity.loginWithThirdParty( authUser);
    }


    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t)
    {
        ToastUtils.showReplacing(activity, "登录失败：" + t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action)
    {
        ToastUtils.showReplacing(activity, "登录取消");
    }
}
