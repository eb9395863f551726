package com.cytadex.android.activitys.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cytadex.android.AppTestSupport;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.order.Order;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderSubmitActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** O6: a shop goods with no specs, two of it, bought as the goods page's buy button hands it on: the order goes to the server with the vouchers and the pay screen opens for it. */
    @Test
    public void submitsTheOrderAndOpensThePayScreen() throws Exception {
        Goods goods = ApiClient.getInstance().getProductService().getGoodsDetail("3003", null).toBlocking().first().result;
        goods.product.number = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSubmitActivity.class)
                .putExtra("order_type_extra", 0).putExtra("order_product_extra", goods).putExtra("ORDER_PRODUCT_SKUS", (java.io.Serializable) null);
        OrderSubmitActivity activity = Robolectric.buildActivity(OrderSubmitActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> activity.purseInfo != null);
        assertEquals("¥50.00+6优劵", activity.orderSubmitPriceView.getText().toString());

        activity.orderSubmitBtnEnter.performClick();
        Intent[] pay = new Intent[1];
        AppTestSupport.idleUntil(() -> (pay[0] = shadowOf(activity).getNextStartedActivity()) != null && pay[0].getComponent() != null);
        assertEquals(OrderPayActivity.class.getName(), pay[0].getComponent().getClassName());
        Order order = ApiClient.getInstance().getOrderService().getOrderByNo(pay[0].getStringExtra("ORDER_NO_EXTRA")).toBlocking().first().result;
        assertEquals("CITY", order.resource);
        assertEquals(2, order.totalCount.intValue());
        assertEquals(6, order.totalVouchers.intValue());
    }
}
