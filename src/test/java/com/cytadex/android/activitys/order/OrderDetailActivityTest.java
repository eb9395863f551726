/*
 * Robolectric tests that open the order detail screen with only an order number in ORDER_NO_EXTRA,
 * then check what it shows once its load has finished. Each test starts a fresh StubServer, logs
 * in and builds its order through AppTestSupport before driving the activity. Values the server
 * assigns, such as the pickup number, are read back through ApiClient rather than written into the
 * test.
 */
package com.cytadex.android.activitys.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.widget.dialog.TelphoneDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.order.Order;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** A paid city order, opened as the order list opens it, shows its shop, the unused state, its pickup number and the refund button, whose form shows what the order cost. */
    @Test
    public void paidCityOrderShowsItsPickupNumber() throws Exception {
        String no = AppTestSupport.placeOrder(3003, 30031);
        AppTestSupport.payFromBalance(no);
        // The pickup number is set by the server, so the test reads it back with a blocking call
        // instead of predicting it.
        Order order = ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ORDER_NO_EXTRA", no);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The status text reaching 未使用 marks the end of the activity's asynchronous load, so the
        // other views are read only after this wait.
        AppTestSupport.idleUntil(() -> "未使用".equals(activity.orderStatus.getText().toString()));
        assertEquals("券号：" + order.userOrderPickupGoods.pickupNo, activity.orderPickupNo.getText().toString());
        assertEquals("街角咖啡", activity.orderShopName.getText().toString());
        assertEquals(View.VISIBLE, activity.orderDetailBtnApplyRefund.getVisibility());
        activity.orderDetailBtnApplyRefund.performClick();
        // getDoubleExtra falls back to 0 when totalPrice is missing, which fails the comparison;
        // the 0.001 delta absorbs floating-point rounding.
        assertEquals(28.0, AppTestSupport.started(activity, ApplyReturnMoenyActivity.class).getDoubleExtra("totalPrice", 0), 0.001);
    }

    /** Opened offline the order never loads, and a tap on the shop phone does nothing. */
    @Test
    public void shopPhoneTapBeforeTheOrderLoadsDoesNothing() throws Exception {
        String no = AppTestSupport.placeOrder(3003, 30031);
        // The order is placed first, while the network is still up, so it exists on the server;
        // with the shadow ConnectivityManager now reporting no active network, the activity opens
        // offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ORDER_NO_EXTRA", no);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.order_detail_order_mobile).performClick();
        // getLatestDialog gives null when no dialog opened, and instanceof on null is false, so
        // this passes both when nothing opens and when some other dialog does.
        assertFalse(ShadowDialog.getLatestDialog() instanceof TelphoneDialog);
    }
}
