/*
 * Robolectric tests drive the shop page against a stub server that is started before and stopped
 * after each test, so every test begins from the server's own data. The open helper builds the
 * page for a shop id, waits for the shop to load, scrolls the list to its top and waits until the
 * header is attached, so header views can be found and clicked. The first test walks through
 * collect, call, map, pay and share in that order on one page, and it logs in partway through. The
 * second test checks that tapping the header row starts nothing.
 */
package com.cytadex.android.activitys.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.MapActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.order.OrderBuyActivity;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.dialog.TelphoneDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.map.GPS;
import com.cytadex.domain.shop.Shop;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A shop's page, opened from a shop list row (SHOP_ID_EXTRA as an Integer). */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private ActivityController<ShopActivity> open(int shopId) throws Exception {
        // Boxing the id stores the extra as an Integer object rather than an int, so the page
        // receives the same value type that the list test reads back with getSerializableExtra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("SHOP_ID_EXTRA", Integer.valueOf(shopId));
        ActivityController<ShopActivity> c = Robolectric.buildActivity(ShopActivity.class, intent).setup();
        // setup() returns before the shop arrives from the stub server. Header views are not
        // filled until the shop field is set, so the helper waits for it here.
        AppTestSupport.idleUntil(() -> c.get().shop != null);
        // the header comes with the shop; when the hot goods came first the list keeps them on top: scroll up
        ((ListView) c.get().findViewById(R.id.shop_list_view)).setSelection(0);
        // Rows are laid out only after setSelection and a run of the looper, so waiting until the
        // header name view is attached ensures that findViewById finds it and clicks on it land.
        AppTestSupport.idleUntilAttached(() -> c.get().findViewById(R.id.shop_header_name));
        return c;
    }

    /**
     * Asks the stub server directly for shop 1003 and blocks on the Rx result, so the assertions
     * check what the server stored and not what the page shows. It returns 1 after collecting and
     * 0 after cancelling.
     */
    private static Integer collectedOnServer() {
        return ApiClient.getInstance().getShopApi().getShop(1003).toBlocking().single().result.isCollected;
    }

    @Test
    public void shopPageCollectsCallsMapsAndPaysTheBill() throws Exception {
        ActivityController<ShopActivity> c = open(1003);
        ShopActivity shop = c.get();
        assertEquals("蜀香火锅(徐家汇店)", ((TextView) shop.findViewById(R.id.shop_header_name)).getText().toString());
        assertEquals("可使用优券抵扣20%现金", ((TextView) shop.findViewById(R.id.shop_header_voucher)).getText().toString());
        assertEquals("3张", ((TextView) shop.findViewById(R.id.shop_header_photo_number)).getText().toString());

        // collecting without an account asks for the login first; back from it, the page learns the collect state
        shop.findViewById(R.id.shop_collect).performClick();
        // Without an account the click starts the login screen and does not call the server.
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        // Logging in and then pausing and resuming stands in for coming back from the login
        // screen. The resume is what makes the page fetch the collect state, which starts at "0"
        // for this shop.
        AppTestSupport.login();
        c.pause().resume();
        AppTestSupport.idleUntil(() -> "0".equals(shop.collectState));
        // The collect button toggles: this first click collects, the next one cancels. Each toast
        // text shows which server call has finished.
        shop.findViewById(R.id.shop_collect).performClick();
        AppTestSupport.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(1), collectedOnServer());
        shop.findViewById(R.id.shop_collect).performClick();
        AppTestSupport.idleUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(0), collectedOnServer());

        // call: the sheet shows the mobile number, and once the phone permissions are granted it dials it
        shop.findViewById(R.id.shop_header_btn_phone).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof TelphoneDialog);
        Button call = (Button) sheet.findViewById(R.id.telphone_dialog_btn_call);
        assertEquals("13600000003", call.getText().toString());
        // Permissions are granted after the sheet is open and before the call button is pressed.
        // The dial intent is started only once both permissions are held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        call.performClick();
        // The call intent starts after the permission check completes. peek waits for it without
        // consuming it, and getNextStartedActivity then takes it.
        AppTestSupport.idleUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13600000003", dial.getDataString());

        // map: the shop's point; pay the bill: the shop handed on
        shop.findViewById(R.id.shop_header_btn_address).performClick();
        Intent map = shadowOf(shop).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map receives the shop's point, and that point's text is the shop name.
        assertEquals("蜀香火锅(徐家汇店)", ((GPS) map.getParcelableExtra("MAP_POINT_EXTRA")).text);
        // Running the looper here lifts the click block left by the address button; without it the
        // buy click below would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        shop.findViewById(R.id.shop_header_btn_buy).performClick();
        Intent buy = shadowOf(shop).getNextStartedActivity();
        assertEquals(OrderBuyActivity.class.getName(), buy.getComponent().getClassName());
        // Shop keeps shopId as a Long, although the page was opened with the Integer 1003.
        assertEquals(Long.valueOf(1003), ((Shop) buy.getSerializableExtra("SHOP_EXTRA")).shopId);

        // share opens the share sheet
        shop.findViewById(R.id.title_bar_btn_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // ButterKnife's clicks stay blocked (a static flag) until the main looper runs again
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingTheShopHeaderRowOpensNothing() throws Exception {
        ShopActivity shop = open(1003).get();
        // Waiting for the goods to load means the list holds more than the header, so row 0 is the
        // header among other rows.
        AppTestSupport.idleUntil(() -> shop.goodsAdapter.getCount() > 0);
        ListView list = (ListView) shop.findViewById(R.id.shop_list_view);
        // Position 0 with id 0 is the shop header row.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNull(shadowOf(shop).getNextStartedActivity());
    }
}
