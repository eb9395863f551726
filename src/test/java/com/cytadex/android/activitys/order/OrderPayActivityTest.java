package com.cytadex.android.activitys.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.order.OrderRequest;
import com.cytadex.domain.order.OrderProduct;
import com.cytadex.domain.order.ShopOrderDetail;
import com.cytadex.stubserver.StubServer;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        PayTask.setPaidForTests(false);
        StubServer.stop();
    }

    /** A mall order paid from the balance with the pay password is paid on the server and leads to the paid page, which offers the paid-order activity and closes with OK. */
    @Test
    public void paysFromTheBalanceWithThePayPassword() throws Exception {
        String no = AppTestSupport.placeOrder(2002, null);
        OrderPayActivity activity = open(no);
        activity.orderPayBtn.performClick();
        typePayPassword("888888");
        Intent paid = AppTestSupport.started(activity, MallOrderPayDetailActivity.class);
        assertEquals("WAIT_SELLER_SEND_GOODS", state(no));

        MallOrderPayDetailActivity page = Robolectric.buildActivity(MallOrderPayDetailActivity.class, paid).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_popup) != null);
        ShadowDialog.getLatestDialog().dismiss();
        page.findViewById(R.id.successbtn).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /** A city order paid from the pay screen as its detail opens it (no city flag) leads to the result page with its pickup number and channel. */
    @Test
    public void cityOrderPaidShowsItsPickupNumber() throws Exception {
        String no = AppTestSupport.placeOrder(3003, 30031);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("ORDER_NO_EXTRA", no);
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> activity.orderPayBtn.isEnabled() && activity.purseInfo != null);
        activity.orderPayBtn.performClick();
        typePayPassword("888888");
        OrderPayResultActivity result = Robolectric.buildActivity(OrderPayResultActivity.class,
                AppTestSupport.started(activity, OrderPayResultActivity.class)).setup().get();
        String pickupNo = ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result.userOrderPickupGoods.pickupNo;
        AppTestSupport.idleUntil(() -> ("券号：" + pickupNo).equals(result.orderPayResultPickupNo.getText().toString()));
        assertEquals("余额", result.orderPayResultChannel.getText().toString());
    }

    /** A wrong pay password shows the server's refusal and leaves the order unpaid. */
    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        String no = AppTestSupport.placeOrder(2002, null);
        OrderPayActivity activity = open(no);
        activity.orderPayBtn.performClick();
        typePayPassword("111111");
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("密码"));
        assertNull(startedScreen(activity));
        assertEquals("WAIT_BUYER_PAY", state(no));
    }

    /** Alipay alone needs no pay password; when Alipay answers paid, the paid page opens. */
    @Test
    public void alipayThatPaysLeadsToThePaidPage() throws Exception {
        PayTask.setPaidForTests(true);
        OrderPayActivity activity = open(AppTestSupport.placeOrder(2002, null));
        activity.findViewById(R.id.pay_method_btn_ali_ll).performClick();
        activity.orderPayBtn.performClick();
        AppTestSupport.started(activity, MallOrderPayDetailActivity.class);
    }

    /** Balance short of the price: balance and Alipay together ask the pay password; Alipay's unpaid answer keeps the screen, the order unpaid and the balance whole. */
    @Test
    public void mixedPayLeftUnpaidByAlipayKeepsTheOrderOpen() throws Exception {
        for (int i = 0; i < 3; i++) {
            AppTestSupport.payFromBalance(AppTestSupport.placeOrder(2001, 20012));
        }
        String no = AppTestSupport.placeOrder(2001, 20012);
        OrderPayActivity activity = open(no);
        activity.findViewById(R.id.pay_method_btn_ali_ll).performClick();
        assertEquals(6, activity.payMethodView.getPayType());
        activity.orderPayBtn.performClick();
        typePayPassword("888888");
        AppTestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && activity.payMethodView.getPayType() == 5);
        assertFalse(activity.isFinishing());
        assertNull(startedScreen(activity));
        assertEquals("WAIT_BUYER_PAY", state(no));
        assertEquals(0, new BigDecimal("113").compareTo(ApiClient.getInstance().getPurseApi().getPurse().toBlocking().first().result.amount));
    }

    /** A pay screen opened over another leaves the first one's rules: there the balance covers the price, so Alipay is chosen alone. */
    @Test
    public void aSecondPayScreenKeepsTheFirstOnesChoiceRules() throws Exception {
        OrderPayActivity first = open(AppTestSupport.placeOrder(2002, null));
        for (int i = 0; i < 3; i++) {
            AppTestSupport.payFromBalance(AppTestSupport.placeOrder(2001, 20012));
        }
        // the balance left is short of this price, so here balance and Alipay go together
        OrderPayActivity second = open(AppTestSupport.placeOrder(2001, 20012));
        second.findViewById(R.id.pay_method_btn_ali_ll).performClick();
        assertEquals(6, second.payMethodView.getPayType());

        first.findViewById(R.id.pay_method_btn_ali_ll).performClick();
        assertFalse(first.payMethodView.getBtnPays().get(0).isChecked());
        assertEquals(1, first.payMethodView.getPayType());
    }

    /** A user with no balance (the second seeded user) finds the balance box off: tapping its row keeps WeChat and chooses no balance pay. */
    @Test
    public void withNoBalanceTheBalanceRowChoosesNothing() throws Exception {
        AppTestSupport.login("13900000000");
        OrderProduct line = new OrderProduct();
        line.productId = 3003L;
        line.skuId = 30031;
        line.productCount = 1;
        ShopOrderDetail shop = new ShopOrderDetail();
        shop.vouchers = 0;
        shop.orderProductDTOList = Collections.singletonList(line);
        // a city good picked up at the shop: the phone stands for the address this user has not
        OrderRequest request = new OrderRequest();
        request.receiverMobile = "13900000000";
        request.shopOrderDetailList = Collections.singletonList(shop);
        OrderPayActivity activity = open(ApiClient.getInstance().getOrderService().createOrder(request).toBlocking().first().result.uduiOrderNo);
        activity.findViewById(R.id.pay_method_btn_udui_ll).performClick();
        assertFalse(activity.payMethodView.getBtnPays().get(0).isChecked());
        assertEquals(2, activity.payMethodView.getPayType());
    }

    /** Opens the pay screen as the order list's pay button does, and waits for the order and the purse. */
    private static OrderPayActivity open(String no) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("ORDER_NO_EXTRA", no).putExtra("CITY_FLAG", 0);
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> activity.orderPayBtn.isEnabled() && activity.purseInfo != null);
        return activity;
    }

    /** Types into the pay password dialog and confirms (its buttons: cancel, then OK). */
    private static void typePayPassword(String password) {
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).setText(password);
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
    }

    /** The next screen the activity started (permission requests aside), or null. */
    private static String startedScreen(OrderPayActivity activity) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                return i.getComponent().getClassName();
            }
        }
        return null;
    }

    private static String state(String no) {
        return ApiClient.getInstance().getOrderService().getOrderByNo(no).toBlocking().first().result.state;
    }
}
