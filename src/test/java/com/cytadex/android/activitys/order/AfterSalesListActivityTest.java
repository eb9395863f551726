/*
 * Robolectric test of the after-sales list. It places and pays an order, files a refund for the
 * order's first item directly through the API, then cancels the refund from the list screen and
 * checks both the list and the server. Before each test the stub server is started and the user
 * logged in, and the server is stopped after.
 */
package com.cytadex.android.activitys.order;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.domain.order.PostAfterSales;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AfterSalesListActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** A refund the seller has not answered is listed with its cancel button; cancelling it, once confirmed, closes it on the server and takes it off the list. */
    @Test
    public void pendingRefundIsCancelledFromTheList() throws Exception {
        String no = AppTestSupport.placeOrder(2002, null);
        AppTestSupport.payFromBalance(no);
        OrderDetail item = ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result.orderItemList.get(0);
        PostAfterSales refund = new PostAfterSales();
        refund.orderNo = no;
        refund.orderItemId = item.id;
        refund.type = 1;
        refund.afterSalesReason = 13;
        // The refund is filed through the API rather than the UI, so the list has one pending
        // entry when it loads.
        ApiClient.getInstance().getAfterSalesService().submitAfterSales(refund).toBlocking().first();

        AfterSalesListActivity list = Robolectric.buildActivity(AfterSalesListActivity.class).setup().get();
        // The list loads asynchronously, so the test waits until a row's state view exists before
        // touching it.
        AppTestSupport.idleUntil(() -> list.findViewById(R.id.my_aftersales_orderstate) != null);
        TextView cancel = (TextView) list.findViewById(R.id.my_aftersales_cancelreturnmoneybtn);
        assertEquals("取消退款", cancel.getText().toString());
        cancel.performClick();
        // The confirm button is reached by its position in the dialog's layout: it is the second
        // child of the content root's second child.
        ViewGroup root = (ViewGroup) ((ViewGroup) list.cancelDialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        AppTestSupport.idleUntil(() -> "取消退款成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.adapter.getCount());
        // Besides leaving the list empty, the cancel is checked on the server, which reports the
        // after-sales entry as CLOSED.
        assertEquals("CLOSED", ApiClient.getInstance().getAfterSalesService().getAfterSales(item.id).toBlocking().first().result.refundStatus);
    }
}
