/*
 * Opens the red-packet goods screen with the extras of a won prize and checks the activity price
 * shown beside the other price. It then buys the goods. The order page is built from the Intent
 * the buy button started, its confirm button leads to the pay page, and the order number in that
 * Intent is read back from the server to check the total.
 */
package com.cytadex.android.views.my;

import static com.cytadex.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.views.mall.MallOrderCarConfirmActivity;
import com.cytadex.android.activitys.order.OrderPayActivity;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.order.Order;
import com.cytadex.stubserver.StubServer;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A won red-packet goods shown at its activity price and bought. */
@RunWith(RobolectricTestRunner.class)
public class RedPackageInfoActTest {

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
    public void buyTheRedPacketGoods() throws Exception {
        // STATUS, ACTIVITY_ID and ENV_ID are the extras the screen is opened with from the prize
        // list.
        Intent fromPrizes = new Intent(RuntimeEnvironment.getApplication(), RedPackageInfoAct.class)
                .putExtra("STATUS", 0).putExtra("ACTIVITY_ID", 503).putExtra("ENV_ID", 1);
        RedPackageInfoAct screen = Robolectric.buildActivity(RedPackageInfoAct.class, fromPrizes).setup().get();
        // firstFragment and its view are created after loading, so both are waited for before
        // their texts are read.
        idleUntil(() -> screen.firstFragment != null && screen.firstFragment.getView() != null
                && AppTestSupport.texts(screen.firstFragment.getView()).contains("9.9"));
        // texts ends each text with '|', so this pins the order: the currency sign, then 9.90,
        // then ¥49.90.
        assertEquals(true, AppTestSupport.texts(screen.firstFragment.getView()).contains("|¥|9.90|¥49.90|"));

        screen.findViewById(R.id.btn_now_buy).performClick();
        Intent buy = AppTestSupport.started(screen, MallOrderCarConfirmActivity.class);
        MallOrderCarConfirmActivity confirm = Robolectric.buildActivity(MallOrderCarConfirmActivity.class, buy).setup().get();
        idleUntil(() -> AppTestSupport.texts(confirm.getWindow().getDecorView()).contains("红包商品"));
        confirm.findViewById(R.id.mall_confirmorder_confirmbtn).performClick();
        Intent pay = AppTestSupport.started(confirm, OrderPayActivity.class);
        Order order = ApiClient.getInstance().getOrderService().getOrderByNo(pay.getStringExtra("ORDER_NO_EXTRA")).toBlocking().single().result;
        // BigDecimal.equals compares scale as well as value, so the total is set to two places
        // first. Without that, 9.9 would not equal 9.90.
        assertEquals(new BigDecimal("9.90"), order.totalSellerPrice.setScale(2));
    }
}
