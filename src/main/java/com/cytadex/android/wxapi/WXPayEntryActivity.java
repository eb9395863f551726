package com.cytadex.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cytadex.android.event.ValueHolder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat pay callback: WeChat starts <package>.wxapi.WXPayEntryActivity with the pay result. The
 * result code (0 paid, -1 failed, -2 cancelled) is kept in payResultCode for the paying screen to
 * read when it resumes, and posted as a ValueHolder to the screen that waits on EventBus
 * (OrderPayActivity); payFrom names the screen that sent the request.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static String payFrom;

    /** -1 until WeChat reports a result. */
    public static int payResultCode = -1;

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        payResultCode = resp.errCode;
        EventBus.getDefault().post(new ValueHolder(resp.errCode));
        finish();
    }
}
