/*
 * Opens ShopHotGoodActivity the way the city hot list does. It walks collecting, buying through
 * the spec dialog to an order and its payment screen, and the cases that must close the screen or
 * send a guest to sign in. The open helper builds the intent and waits for the top fragment's
 * view, since the detail texts and buttons are read from it. Collections and orders are also read
 * back through ApiClient from the stub server, not only checked on screen.
 */
package com.cytadex.android.activitys.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.order.OrderPayActivity;
import com.cytadex.android.activitys.order.OrderSubmitActivity;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.goods.Goods;
import com.cytadex.stubserver.StubServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A city hot goods' detail, opened as the city hot list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShopHotGoodActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    static ShopHotGoodActivity open(long goodsId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopHotGoodActivity.class);
        intent.putExtra("GOODS_ID_EXTRA", Long.valueOf(goodsId));
        // The activity id extra is passed as a list even though its only entry is null.
        ArrayList list = new ArrayList<>();
        list.add(null);
        intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", list);
        final ShopHotGoodActivity detail = Robolectric.buildActivity(ShopHotGoodActivity.class, intent).setup().get();
        // Waits for actTopFragment and its view, because the detail texts and buttons are read
        // from there.
        AppTestSupport.idleUntil(() -> detail.actTopFragment != null && detail.actTopFragment.getView() != null);
        return detail;
    }

    @Test
    public void collectAndBuyNow() throws Exception {
        AppTestSupport.login();
        final ShopHotGoodActivity detail = open(3001);
        String shown = AppTestSupport.texts(detail.getWindow().getDecorView());
        // The goods name, its price 188.00 and the shop name all have to be on screen once the
        // detail loads.
        assertTrue(shown, shown.contains("双人火锅套餐") && shown.contains("188.00") && shown.contains("蜀香火锅(徐家汇店)"));

        detail.findViewById(R.id.shop_goodcollect).performClick();
        AppTestSupport.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new collection is read back from the server: the first entry of page 1, at 10 per
        // page, must be goods 3001.
        assertEquals(3001L, ApiClient.getInstance().getProductService().getCollectList(1, 10).toBlocking().first()
                .result.get(0).productId.longValue());

        detail.findViewById(R.id.goods_btn_buy).performClick();
        Dialog norms = ShadowDialog.getLatestDialog();
        // Confirming before a spec is picked is refused with a toast, and the same dialog is then
        // used for the second try.
        norms.findViewById(R.id.mallgoods_norms_dialog_confirmbtn).performClick();
        assertEquals("请选择商品规格～", ShadowToast.getTextOfLatestToast());
        AppTestSupport.withText(norms.getWindow().getDecorView(), "双人套餐").performClick();
        norms.findViewById(R.id.mallgoods_norms_dialog_confirmbtn).performClick();
        Intent order = AppTestSupport.started(detail, OrderSubmitActivity.class);
        // order_type_extra is 0 on this buy-now path. The default of -1 makes a missing extra fail
        // the check.
        assertEquals(0, order.getIntExtra("order_type_extra", -1));
        assertEquals(3001L, ((Goods) order.getSerializableExtra("order_product_extra")).product.goodsId.longValue());
        OrderSubmitActivity submit = Robolectric.buildActivity(OrderSubmitActivity.class, order).setup().get();
        // The submit screen is built from the captured intent, and the test waits until the price
        // view shows text, since "|" is what texts gives for an empty view.
        AppTestSupport.idleUntil(() -> !AppTestSupport.texts(submit.findViewById(R.id.order_submit_price)).equals("|"));
        submit.findViewById(R.id.order_submit_btn_enter).performClick();
        Intent pay = AppTestSupport.started(submit, OrderPayActivity.class);
        // The order number handed to the payment screen is looked up on the server, and the
        // order's first item must carry the chosen spec.
        assertEquals("规格:双人套餐", ApiClient.getInstance().getOrderService().getOrderByNo(pay.getStringExtra("ORDER_NO_EXTRA"))
                .toBlocking().first().result.orderItemList.get(0).productSpecFeachure);
    }

    @Test
    public void noGoodsIdClosesAndAGuestCollectingSignsInFirst() throws Exception {
        // With no extras at all, the screen ends with a toast.
        ShopHotGoodActivity none = Robolectric.buildActivity(ShopHotGoodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopHotGoodActivity.class)).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("未查询到相关商品", ShadowToast.getTextOfLatestToast());

        // Without a login, collecting opens LoginActivity and passes a marker extra whose value
        // equals its key.
        ShopHotGoodActivity detail = open(3001);
        detail.findViewById(R.id.shop_goodcollect).performClick();
        Intent login = AppTestSupport.started(detail, LoginActivity.class);
        assertEquals("shouCang", login.getStringExtra("shouCang"));
    }

    @Test
    public void anEmptyGoodsIdFromH5ClosesWithoutACrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopHotGoodActivity.class);
        // Here the id comes as a string extra set to empty. It must end the screen with the same
        // toast instead of crashing.
        intent.putExtra(ShopHotGoodActivity.GOODS_ID_EXTRA_H5, "");
        ShopHotGoodActivity none = Robolectric.buildActivity(ShopHotGoodActivity.class, intent).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("未查询到相关商品", ShadowToast.getTextOfLatestToast());
    }
}
