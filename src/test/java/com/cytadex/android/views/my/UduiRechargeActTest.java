/*
 * Redeems a recharge card on its screen. A wrong password is refused with a toast, the right one
 * succeeds, and the purse amount is then read back from the server.
 */
package com.cytadex.android.views.my;

import static com.cytadex.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.stubserver.StubServer;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A recharge card redeemed by number and password; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class UduiRechargeActTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void redeemACard() throws Exception {
        UduiRechargeAct screen = Robolectric.buildActivity(UduiRechargeAct.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_Udui_number)).setText("8800000001");
        EditText password = (EditText) screen.findViewById(R.id.edit_udui_password);
        password.setText("654321");
        screen.findViewById(R.id.btn_confirm_pay).performClick();
        // The refusal comes back from the server, so the toast is waited for rather than read at
        // once.
        idleUntil(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        password.setText("123456");
        // Real time passes here, not looper time, so the second submission comes just over three
        // seconds after the first.
        Thread.sleep(3100);
        screen.findViewById(R.id.btn_confirm_pay).performClick();
        idleUntil(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        // setScale(2) makes the comparison with 550.00 independent of the scale the server
        // returns.
        assertEquals(new BigDecimal("550.00"), ApiClient.getInstance().getPurseApi().getPurse().toBlocking().single().result.getAmount().setScale(2));
    }
}
