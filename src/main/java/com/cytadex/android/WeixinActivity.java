package com.cytadex.android;

import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Base of the screens that pay through WeChat: wxApi sends the pay request, and the result comes
 * back to wxapi.WXPayEntryActivity. Subclasses release it in their registerWeixin.
 */
public abstract class WeixinActivity extends UDuiActivity {

    public IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, null);
    }

    public abstract void registerWeixin();

    public void unregisterWeixin() {
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
    }
}
