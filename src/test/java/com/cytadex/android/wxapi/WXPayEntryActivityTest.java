package com.cytadex.android.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat finds the pay callback under <package>.wxapi, and its result reaches the paying screen. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void weChatPayResultIsKeptForThePayingScreen() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getPackageManager().getActivityInfo(
                new ComponentName("com.cytadex.android", "com.cytadex.android.wxapi.WXPayEntryActivity"), 0).exported);
        assertTrue(app.getPackageManager().getActivityInfo(
                new ComponentName("com.cytadex.android", "com.cytadex.android.wxapi.WXEntryActivity"), 0).exported);

        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        activity.onResp(resp);

        assertEquals(0, WXPayEntryActivity.payResultCode);
        assertTrue(activity.isFinishing());
    }
}
