/*
 * Starts the stub server, logs in and places an order. It opens the pay screen for that order,
 * then hands a failed WeChat pay response to the callback activity and checks that both screens
 * finish.
 */
package com.cytadex.android.wxapi;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.activitys.order.OrderPayActivity;
import com.cytadex.stubserver.StubServer;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's pay result reaches the paying screen through the pay callback. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Runs even when an assertion fails, so the server never outlives its test.
     */
    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void weChatPayResultReachesThePayingScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.start();
        AppTestSupport.login();
        Intent pay = new Intent(app, OrderPayActivity.class)
                .putExtra("ORDER_NO_EXTRA", AppTestSupport.placeOrder(2002, null)).putExtra("CITY_FLAG", 0);
        // The pay screen must already be running when the response arrives, or there is no screen
        // for the result to reach.
        OrderPayActivity payScreen = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();

        // WeChat reports the payment failed: the pay screen closes
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // -1 is the WeChat SDK's general error code, ERR_COMM.
        resp.errCode = -1;
        activity.onResp(resp);

        assertTrue(activity.isFinishing());
        // This holds only if the callback passed the result on to the other activity, not just
        // closed itself.
        assertTrue(payScreen.isFinishing());
    }
}
