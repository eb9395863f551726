package com.cytadex.android.activitys.auth;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cytadex.util.LogUtils;

import java.util.Map;

/**
 * Receives WeChat profile info and only logs each key and value. Errors and cancellation are
 * ignored silently.
 */
class WeixinInfoListener implements UMAuthListener
{
    final ShareAuthListener listener;

    WeixinInfoListener(ShareAuthListener shareAuthListener)
    {
        this.listener = shareAuthListener;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media)
    {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map)
    {
        for (String key : map.keySet())
        {
            LogUtils.debug(LoginActivity.TAG, "WEIXINKEY: " + key + ", WEIXINVALUE: " + map.get(key));
        }

    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable)
    {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i)
    {

    }
}
