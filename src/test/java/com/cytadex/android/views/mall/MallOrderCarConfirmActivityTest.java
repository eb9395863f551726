/*
 * Robolectric tests of the order confirmation screen reached through a goods detail's buy-now
 * flow, each run against a stub server started before and stopped after every test. The static
 * buyNow helper drives the detail screen through buy now, the spec dialog and its confirm, then
 * returns the intent the detail fires, and each test builds the confirmation activity from that
 * intent. Tests wait on screen text or dialogs with AppTestSupport.idleUntil, tap submit, and
 * check either the activity started next or the order read back through ApiClient. enterImageCode
 * serves the test that trips the image-code check.
 */
package com.cytadex.android.views.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.order.OrderPayActivity;
import com.cytadex.android.widget.dialog.GetImageCodeDialog;
import com.cytadex.android.widget.dialog.CheckProductAreaDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.user.UserAddress;
import com.cytadex.domain.order.Order;
import com.cytadex.stubserver.StubServer;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Confirm an order (from the goods detail's buy now). */
@RunWith(RobolectricTestRunner.class)
public class MallOrderCarConfirmActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void buyNowConfirmsTheOrderAndGoesToPayment() throws Exception {
        AppTestSupport.login();
        // Building from buyNow's intent gives the confirmation screen the same extras the detail
        // screen would pass, here goods 2001 with the 500g spec.
        MallOrderCarConfirmActivity confirm = Robolectric.buildActivity(MallOrderCarConfirmActivity.class, buyNow(2001L, "每日坚果礼盒", "500g")).setup().get();
        View screen = confirm.getWindow().getDecorView();
        // 59.00 for the good, 8 freight (free only from 99)
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen).contains("67.00"));
        // The text is read after the wait so it includes the rows loaded asynchronously, and the
        // assert message prints the whole snapshot when a name is missing.
        String shown = AppTestSupport.texts(screen);
        assertTrue(shown, shown.contains("张三") && shown.contains("每日坚果礼盒") && shown.contains("500g"));

        // Submitting creates the order on the stub server and starts the payment screen with the
        // new order's number.
        confirm.findViewById(R.id.mall_confirmorder_confirmbtn).performClick();
        Intent pay = AppTestSupport.started(confirm, OrderPayActivity.class);
        // The number from ORDER_NO_EXTRA is looked up on the server, and toBlocking().first()
        // waits for its single answer.
        Order order = ApiClient.getInstance().getOrderService().getOrderByNo(pay.getStringExtra("ORDER_NO_EXTRA"))
                .toBlocking().first().result;
        // compareTo is used because BigDecimal.equals also compares scale, so 67 against 67.00
        // would fail; 59 + 8 = 67.
        assertEquals(0, new BigDecimal("67").compareTo(order.totalPay));
        // The 500g spec chosen in buyNow is spec id 20011 of goods 2001.
        assertEquals(Long.valueOf(20011), order.orderItemList.get(0).productSpecId);
    }

    @Test
    public void freightIsAskedForTheChosenSpec() throws Exception {
        AppTestSupport.login();
        // Same goods as the first test but with the 1000g spec, so the freight is worked out from
        // a different spec price.
        MallOrderCarConfirmActivity confirm = Robolectric.buildActivity(MallOrderCarConfirmActivity.class, buyNow(2001L, "每日坚果礼盒", "1000g")).setup().get();
        // The freight view is filled asynchronously, so the wait only asks for non-empty text
        // before the value is checked.
        AppTestSupport.idleUntil(() -> confirm.findViewById(R.id.mall_confirmorder_freight) != null
                && ((TextView) confirm.findViewById(R.id.mall_confirmorder_freight)).getText().length() > 0);
        TextView freight = (TextView) confirm.findViewById(R.id.mall_confirmorder_freight);
        // 109.00 + 20 vouchers reach the free-freight sum of 99
        assertEquals("¥0", freight.getText().toString());
    }

    @Test
    public void withThreeUnpaidOrdersTheOrderNeedsTheImageCode() throws Exception {
        AppTestSupport.login();
        // Three orders for goods 2002, placed and left unpaid, put this user where the server asks
        // for an image code on the next order.
        for (int i = 0; i < 3; i++) {
            AppTestSupport.placeOrder(2002L, null);
        }
        MallOrderCarConfirmActivity confirm = Robolectric.buildActivity(MallOrderCarConfirmActivity.class, buyNow(2001L, "每日坚果礼盒", "500g")).setup().get();
        View screen = confirm.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen).contains("67.00"));

        // A wrong code first, which must produce the wrong-code toast.
        enterImageCode(confirm, "0000");
        AppTestSupport.idleUntil(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A null code makes enterImageCode type the code the server logged, so this submit passes
        // and the payment screen must start.
        enterImageCode(confirm, null);
        AppTestSupport.started(confirm, OrderPayActivity.class);
    }

    @Test
    public void goodsThatDoNotShipToTheAddressStopTheOrder() throws Exception {
        AppTestSupport.login();
        // Address 1 is fetched, moved to region 30101 and saved back before the screen opens, so
        // goods 2005 has no stock for it.
        UserAddress address = ApiClient.getInstance().getCookieApi().getAddress(1).toBlocking().first().result;
        address.setRegionId(30101L);
        ApiClient.getInstance().getCookieApi().updateAddress(1, address).toBlocking().first();
        // With a null spec buyNow confirms the dialog without picking one.
        MallOrderCarConfirmActivity confirm = Robolectric.buildActivity(MallOrderCarConfirmActivity.class, buyNow(2005L, "冷泡乌龙茶", null)).setup().get();
        View screen = confirm.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen).contains("冷泡乌龙茶"));
        confirm.findViewById(R.id.mall_confirmorder_confirmbtn).performClick();
        // The refused area check shows CheckProductAreaDialog instead of creating an order.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckProductAreaDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // texts joins view texts with '|', so the prefix checks the dialog's message followed by
        // the goods name.
        assertTrue(AppTestSupport.texts(dialog).startsWith("该地区下商品全部无货|冷泡乌龙茶|"));
        // The dialog's return-to-cart button must finish the confirmation screen.
        AppTestSupport.clickText(dialog, "返回购物车");
        assertTrue(confirm.isFinishing());
        // The first page of orders, with no filters, is empty: the refused submit created no
        // order.
        assertEquals(0, ApiClient.getInstance().getOrderService().getOrders(1, 10, null, null).toBlocking().first().result.size());
    }

    /** Taps submit, waits for the image code dialog and types the code (null: the one the server issued). */
    private static void enterImageCode(MallOrderCarConfirmActivity confirm, String code) throws Exception {
        // The count of matching log lines before the tap lets the wait below tell a freshly issued
        // code from one logged by an earlier submit.
        long codes = AppTestSupport.logLines("image code for session");
        confirm.findViewById(R.id.mall_confirmorder_confirmbtn).performClick();
        // All three must hold: the latest dialog is the image-code one, it is showing, and the
        // server has logged a new code since the tap.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GetImageCodeDialog && ShadowDialog.getLatestDialog().isShowing()
                && AppTestSupport.logLines("image code for session") > codes);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edit_image_code)).setText(code != null ? code : AppTestSupport.codeFromLog("image code for session"));
        dialog.findViewById(R.id.button_confirm).performClick();
    }

    /** Buys a good from its detail screen once it shows the good: buy now, the spec (if any) picked, confirmed; returns the intent the detail sends. */
    static Intent buyNow(long goodsId, String name, String spec) throws Exception {
        // The detail screen is built from MallGoodDetailActivityTest's intent for the goods id.
        MallGoodDetailActivity detail = Robolectric.buildActivity(MallGoodDetailActivity.class, MallGoodDetailActivityTest.detailIntent(goodsId)).setup().get();
        View screen = detail.getWindow().getDecorView();
        // Waiting on the goods name ensures the detail has loaded before buy now is tapped.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen).contains(name));
        AppTestSupport.clickText(screen, "立即购买");
        // The latest dialog is the spec dialog that buy now opened.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (spec != null) {
            AppTestSupport.clickText(dialog, spec);
        }
        AppTestSupport.clickText(dialog, "确定");
        // Returns the intent the detail screen started for MallOrderCarConfirmActivity.
        return AppTestSupport.started(detail, MallOrderCarConfirmActivity.class);
    }
}
