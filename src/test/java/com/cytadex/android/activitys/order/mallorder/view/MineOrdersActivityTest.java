/*
 * Robolectric tests of the order list screen opened on a chosen tab through PAGE_INDEX. Each test
 * acts on one order from its row buttons and confirms through the prompt dialog that follows.
 * Every test starts StubServer with shipAfterSeconds at 0, logs in and places a mall order.
 * Results are checked on the server through ApiClient and, where the list itself should change, on
 * the view tree. tearDown stops the server and clears the JVM-wide property.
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineOrdersActivityTest {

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
    }

    /** The "待付款" tab (as the Me tab opens it) lists the unpaid order; cancel and confirm closes it on the server. */
    @Test
    public void unpaidTabListsTheOrderAndCancelsIt() throws Exception {
        String no = AppTestSupport.placeOrder(2002, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineOrdersActivity.class).putExtra("PAGE_INDEX", 1);
        MineOrdersActivity activity = Robolectric.buildActivity(MineOrdersActivity.class, intent).setup().get();
        // findViewById returns null until a row has been inflated, so this waits for the list's
        // load; the next check reads the first row found.
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.order_list_item_no) != null);
        assertEquals("订单编号：" + no, ((TextView) activity.findViewById(R.id.order_list_item_no)).getText().toString());

        activity.findViewById(R.id.order_list_item_btn_cancel).performClick();
        // button_right of the latest dialog is the confirming button of the cancel prompt.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        // The wait accepts any state other than WAIT_BUYER_PAY, so it does not pin down which
        // closed state the server picks.
        AppTestSupport.idleUntil(() -> !"WAIT_BUYER_PAY".equals(
                ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result.state));
        // Either the row being gone or the empty view being shown counts as the list having
        // refreshed after the cancel.
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.order_list_item_no) == null
                || activity.findViewById(R.id.my_order_empty).getVisibility() == View.VISIBLE);
    }

    /** The "待收货" tab lists a shipped order with its express and confirm buttons; confirming finishes the order on the server. */
    @Test
    public void receivingTabConfirmsReceipt() throws Exception {
        String no = AppTestSupport.placeOrder(2002, null);
        AppTestSupport.payFromBalance(no);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineOrdersActivity.class).putExtra("PAGE_INDEX", 3);
        MineOrdersActivity activity = Robolectric.buildActivity(MineOrdersActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.order_list_item_no) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_list_item_btn_express).getVisibility());

        // Same two-step flow as cancelling: the finish button opens a prompt, and its button_right
        // confirms it.
        activity.findViewById(R.id.order_list_item_btn_finish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        AppTestSupport.idleUntil(() -> "TRADE_FINISHED".equals(
                ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result.state));
    }
}
