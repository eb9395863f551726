/*
 * Robolectric tests of the mall order detail screen opened with an order number in
 * MALL_ORDER_NO_EXTRA, matching its state text against the server's order state as that state
 * changes. Server behaviour is tuned through stubserver.settings system properties set before
 * StubServer.start(). setUp sets shipAfterSeconds to 0 for every test, and the expiry test
 * restarts the server to add orderPayMinutes. System properties last for the whole JVM, so
 * tearDown clears both to keep them out of later test classes.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MallOrderDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("stubserver.settings.shipAfterSeconds", "0");
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("stubserver.settings.shipAfterSeconds");
        // Cleared here even though only one test sets it; clearing a property that was never set
        // does no harm.
        System.clearProperty("stubserver.settings.orderPayMinutes");
    }

    /** A paid and shipped mall order, opened as the order list opens it, shows its receiver and state; confirming receipt finishes it. */
    @Test
    public void shippedOrderShowsAndConfirmsReceipt() throws Exception {
        String no = AppTestSupport.placeOrder(2002, null);
        AppTestSupport.payFromBalance(no);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallOrderDetailActivity.class).putExtra("MALL_ORDER_NO_EXTRA", no);
        MallOrderDetailActivity activity = Robolectric.buildActivity(MallOrderDetailActivity.class, intent).setup().get();
        TextView state = (TextView) activity.findViewById(R.id.mall_orderdetail_state);
        // The state text is polled because the detail loads asynchronously; 待收货 shows once payment
        // and the zero-second ship delay have moved the order on.
        AppTestSupport.idleUntil(() -> "待收货".equals(state.getText().toString()));
        assertEquals("张三", ((TextView) activity.findViewById(R.id.mall_orderdetail_receivername)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mall_orderdetail_lookexpressbtn).getVisibility());

        // No confirm dialog is clicked here, so the tap alone is what finishes the order on the
        // server.
        activity.findViewById(R.id.mall_orderdetail_confirmgoodbtn).performClick();
        AppTestSupport.idleUntil(() -> "交易成功".equals(state.getText().toString()));
        assertEquals("TRADE_FINISHED", ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result.state);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mall_orderdetail_evaluatebtn).getVisibility());
    }

    /** An unpaid order whose pay time is up is cancelled when its detail opens, and then shows closed. */
    @Test
    public void unpaidOrderPastItsPayTimeIsCancelledOnOpening() throws Exception {
        // The server is stopped and started again with orderPayMinutes at 0, so a newly placed
        // order is already past its pay time; login is repeated against the restarted server.
        StubServer.stop();
        System.setProperty("stubserver.settings.orderPayMinutes", "0");
        StubServer.start();
        AppTestSupport.login();
        String no = AppTestSupport.placeOrder(2002, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallOrderDetailActivity.class).putExtra("MALL_ORDER_NO_EXTRA", no);
        MallOrderDetailActivity activity = Robolectric.buildActivity(MallOrderDetailActivity.class, intent).setup().get();
        TextView state = (TextView) activity.findViewById(R.id.mall_orderdetail_state);
        // The test takes no action after opening, so opening the detail by itself must bring the
        // state to 交易关闭 and the server to TRADE_CLOSED_BY_UDUI.
        AppTestSupport.idleUntil(() -> "交易关闭".equals(state.getText().toString()));
        assertEquals("TRADE_CLOSED_BY_UDUI", ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result.state);
    }
}
