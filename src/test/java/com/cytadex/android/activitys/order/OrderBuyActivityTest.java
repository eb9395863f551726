package com.cytadex.android.activitys.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.order.OrderBuy;
import com.cytadex.domain.user.PurseInfo;
import com.cytadex.stubserver.StubServer;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderBuyActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** A bill of 100 at a shop that takes vouchers for 20%, paid from the balance with the pay password, is paid on the server; its detail shows it paid and the bill list lists it. */
    @Test
    public void paysAShopBillFromTheBalance() throws Exception {
        OrderBuyActivity activity = open();
        activity.moneyText.setText("100");
        assertEquals("¥80.00+20优券", activity.totalPayView.getText().toString());

        activity.findViewById(R.id.order_buy_sure_btn).performClick();
        AppTestSupport.idleUntil(() -> activity.payPasswordDialog != null && activity.payPasswordDialog.isShowing());
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.payPasswordDialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) ((ViewGroup) root.getChildAt(0)).getChildAt(2)).setText("888888");
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        Intent[] detail = new Intent[1];
        AppTestSupport.idleUntil(() -> (detail[0] = shadowOf(activity).getNextStartedActivity()) != null && detail[0].getComponent() != null);
        assertEquals(OrderBuyDetailActivity.class.getName(), detail[0].getComponent().getClassName());

        OrderBuy bill = ApiClient.getInstance().getOrderService().getOfflineOrders(1, 10, "", null).toBlocking().first().result.get(0);
        assertEquals(detail[0].getStringExtra("ORDER_NO_EXTRA"), bill.orderNo);
        assertEquals("TRADE_FINISHED", bill.state);
        PurseInfo purse = ApiClient.getInstance().getPurseApi().getPurse().toBlocking().first().result;
        assertEquals(0, new BigDecimal("420").compareTo(purse.amount));
        assertEquals(80, purse.getVouchers().intValue());

        OrderBuyDetailActivity result = Robolectric.buildActivity(OrderBuyDetailActivity.class, detail[0]).setup().get();
        AppTestSupport.idleUntil(() -> "支付成功".equals(result.orderBuyDetailTopState.getText().toString()));
        assertEquals("消费总金额：¥100.00", result.orderBuyDetailTotalPrice.getText().toString());
        OrderBuyListActivity list = Robolectric.buildActivity(OrderBuyListActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> list.findViewById(R.id.order_buy_list_item_name) != null);
        assertEquals("支付成功", ((TextView) list.findViewById(R.id.order_buy_list_item_status)).getText().toString());
    }

    /** No amount is refused and no bill is made; an amount over the balance switches the method from the balance to Alipay. */
    @Test
    public void missingAmountIsRefusedAndOverBalanceSwitchesToAlipay() throws Exception {
        OrderBuyActivity activity = open();
        activity.findViewById(R.id.order_buy_sure_btn).performClick();
        assertEquals("请输入买单金额", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ApiClient.getInstance().getOrderService().getOfflineOrders(1, 10, "", null).toBlocking().first().result.isEmpty());
        assertTrue(activity.btnPays.get(0).isChecked());
        activity.moneyText.setText("600");
        assertTrue(activity.btnPays.get(1).isChecked() && !activity.btnPays.get(0).isChecked());
    }

    /** Deleting the 0 of "0." leaves a lone point: the screen stays and confirm asks for an amount. */
    @Test
    public void lonePointIsRefusedAsNoAmount() throws Exception {
        OrderBuyActivity activity = open();
        activity.moneyText.setText(".");
        activity.moneyText.getText().delete(0, 1);
        assertEquals(".", activity.moneyText.getText().toString());
        activity.findViewById(R.id.order_buy_sure_btn).performClick();
        assertEquals("请输入买单金额", ShadowToast.getTextOfLatestToast());
    }

    /** A second point typed after "1.5", handed in by the keyboard as spanned text, is refused. */
    @Test
    public void secondPointTypedIsRefused() throws Exception {
        OrderBuyActivity activity = open();
        activity.moneyText.setText("1.5");
        activity.moneyText.getText().append(new SpannableString("."));
        assertEquals("1.5", activity.moneyText.getText().toString());
    }

    /** WeChat chosen for a bill equal to the balance stays WeChat on confirm. */
    @Test
    public void wechatStaysChosenForABillEqualToTheBalance() throws Exception {
        OrderBuyActivity activity = open();
        activity.moneyText.setText(activity.balance.toPlainString());
        activity.findViewById(R.id.pay_method_btn_wechat_ll).performClick();
        activity.findViewById(R.id.order_buy_sure_btn).performClick();
        assertEquals(2, activity.payType);
        assertTrue(activity.btnPays.get(2).isChecked());
    }

    /** Opens the bill screen as the shop page's pay-the-bill button does, and waits for the purse. */
    private static OrderBuyActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderBuyActivity.class)
                .putExtra("SHOP_EXTRA", ApiClient.getInstance().getShopApi().getShop(1003L).toBlocking().first().result);
        OrderBuyActivity activity = Robolectric.buildActivity(OrderBuyActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> activity.purseInfo != null);
        return activity;
    }
}
