/*
 * Exercises MyCouponActivity against the stub server. The main test waits for the records adapter
 * and the hot-goods list, scrolls the records and checks the voucher total. It then opens a hot
 * good, shows and closes the rules dialog, and opens recharge. The second test restarts the server
 * after login and expects the screen to lead to LoginActivity.
 */
package com.cytadex.android.activitys.my.mypurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.views.my.UduiRechargeAct;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Vouchers: the total, the voucher records only (no cash), hot goods, the rules and recharge. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void vouchersRecordsHotGoodsRulesAndRecharge() throws Exception {
        AppTestSupport.login();
        final MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class)).setup().get();
        final View screen = coupons.getWindow().getDecorView();
        // The records adapter and the hot-goods adapter come from separate loads, so neither is
        // used until both are set.
        AppTestSupport.idleUntil(() -> coupons.purseAdapter.getCount() > 0 && coupons.hotGoodList.getAdapter() != null);
        // Moving the record list to position 1 brings the 新人礼包 record into the view tree.
        coupons.myUduiList.setSelection(1);
        AppTestSupport.idleUntil(() -> AppTestSupport.withText(screen, "新人礼包") != null);
        // Only voucher records show, so no 充值 cash record appears between separators.
        assertFalse(AppTestSupport.texts(screen).contains("|充值|"));
        // Advances the main looper clock by two seconds, letting delayed posts run, before the
        // voucher total is waited on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppTestSupport.idleUntil(() -> "100".equals(coupons.voucherNumText.getText().toString()));

        ((ViewGroup) coupons.hotGoodList.getChildAt(0)).getChildAt(0).performClick();
        Intent detail = shadowOf(coupons).getNextStartedActivity();
        assertEquals(MallGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getLongExtra("GOODS_ID_EXTRA", 0) > 0);

        screen.findViewById(R.id.vocher_rule).performClick();
        // The rules open as the latest dialog, and its close button must dismiss it.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        rules.findViewById(R.id.btn_close).performClick();
        assertFalse(rules.isShowing());

        screen.findViewById(R.id.ticket_pay_ll).performClick();
        assertEquals(UduiRechargeAct.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSessionTheServerDroppedAsksForLoginAgain() throws Exception {
        AppTestSupport.login();
        // The server is restarted after login, so the session the app holds is not on the new
        // server.
        StubServer.stop();
        StubServer.start();
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class)).setup().get();
        // LoginActivity is given to AppTestSupport.started as the activity the screen must start.
        AppTestSupport.started(coupons, LoginActivity.class);
    }
}
