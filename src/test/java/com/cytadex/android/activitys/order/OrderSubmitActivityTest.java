package com.cytadex.android.activitys.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.order.Order;
import com.cytadex.stubserver.StubServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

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

    /** A shop goods, two of it, handed on with no spec picked (its first spec is ordered): the order goes to the server with the vouchers and the pay screen opens for it. */
    @Test
    public void submitsTheOrderAndOpensThePayScreen() throws Exception {
        OrderSubmitActivity activity = open(2);
        assertEquals("¥50.00+6优劵", activity.orderSubmitPriceView.getText().toString());

        activity.orderSubmitBtnEnter.performClick();
        Intent pay = AppTestSupport.started(activity, OrderPayActivity.class);
        Order order = ApiClient.getInstance().getOrderService().getOrderByNo(pay.getStringExtra("ORDER_NO_EXTRA")).toBlocking().first().result;
        assertEquals("CITY", order.resource);
        assertEquals(2, order.totalCount.intValue());
        assertEquals(6, order.totalVouchers.intValue());
    }

    /** With three unpaid orders the next one asks for the image code first; the code shown goes with the order. */
    @Test
    public void imageCodeIsAskedFromTheThirdUnpaidOrder() throws Exception {
        for (int i = 0; i < 3; i++) {
            AppTestSupport.placeOrder(2002, null);
        }
        OrderSubmitActivity activity = open(1);
        long codes = imageCodesSent();
        activity.orderSubmitBtnEnter.performClick();
        AppTestSupport.idleUntil(() -> activity.imageCodeDialog.isShowing() && imageCodesSent() > codes);
        ((EditText) activity.imageCodeDialog.findViewById(R.id.edit_image_code)).setText(AppTestSupport.codeFromLog("image code for session"));
        activity.imageCodeDialog.findViewById(R.id.button_confirm).performClick();
        Intent pay = AppTestSupport.started(activity, OrderPayActivity.class);
        assertEquals("WAIT_BUYER_PAY", ApiClient.getInstance().getOrderService().getOrderByNo(pay.getStringExtra("ORDER_NO_EXTRA")).toBlocking().first().result.state);
    }

    private static long imageCodesSent() throws Exception {
        return Files.readAllLines(Paths.get("target/stub-server.log"), StandardCharsets.UTF_8).stream()
                .filter(line -> line.startsWith("image code for session")).count();
    }

    /** Opens the submit screen as the goods page's buy button does, for the given count of a shop goods, with no spec picked. */
    private static OrderSubmitActivity open(int count) throws Exception {
        Goods goods = ApiClient.getInstance().getProductService().getGoodsDetail("3003", null).toBlocking().first().result;
        goods.product.number = count;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSubmitActivity.class)
                .putExtra("order_type_extra", 0).putExtra("order_product_extra", goods).putExtra("ORDER_PRODUCT_SKUS", (java.io.Serializable) null);
        OrderSubmitActivity activity = Robolectric.buildActivity(OrderSubmitActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> activity.purseInfo != null);
        return activity;
    }
}
