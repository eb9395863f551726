/*
 * Listens for the Weixin profile request that ShareAuthListener starts, and only writes each
 * returned key and value to the debug log. Its start, error and cancel callbacks are empty, so a
 * failed profile request has no visible effect.
 */
package com.cytadex.android.activitys.auth;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cytadex.util.LogUtils;

import java.util.Map;

class WeixinInfoListener implements UMAuthListener
{
    final ShareAuthListener listener;

    WeixinInfoListener(ShareAuthListener shareAuthListener)
    {
        this.listener = shareAuthListener;
    }

    @Override
    public void onStart(SHARE_MEDIA platform)
    {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data)
    {
        for (String key : data.keySet())
        {
            // Values are logged in full, one line for each key in the map.
            LogUtils.debug(LoginActivity.TAG, "WEIXINKEY: " + key + ", WEIXINVALUE: " + data.get(key));
        }

    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable)
    {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action)
    {

    }
}
