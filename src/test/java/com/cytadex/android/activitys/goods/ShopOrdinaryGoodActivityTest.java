/*
 * Opens ShopOrdinaryGoodActivity the way a shop's goods list does. It checks collecting, buying a
 * chosen spec, a sold-out goods and a buy attempt by a guest. open builds the intent with the
 * goodsId extra and waits until firstFragment has a view, because the details are read from it.
 * detailButton reads a button's visibility.
 */
package com.cytadex.android.activitys.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.order.OrderSubmitActivity;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.goods.Skusdata;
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

/** An ordinary goods' detail, opened as a shop's goods list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrdinaryGoodActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    static ShopOrdinaryGoodActivity open(long goodsId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrdinaryGoodActivity.class);
        intent.putExtra("goodsId", Long.valueOf(goodsId));
        // The activity ids extra is a typed list whose single entry is null.
        ArrayList<Integer> activityIds = new ArrayList<>();
        activityIds.add(null);
        intent.putExtra(ShopOrdinaryGoodActivity.GOODS_ACTIVITY_ID_EXTRA, activityIds);
        final ShopOrdinaryGoodActivity detail = Robolectric.buildActivity(ShopOrdinaryGoodActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> detail.firstFragment != null && detail.firstFragment.getView() != null);
        return detail;
    }

    @Test
    public void collectAndBuyAChosenSpec() throws Exception {
        AppTestSupport.login();
        ShopOrdinaryGoodActivity detail = open(2001);
        String shown = AppTestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("每日坚果礼盒") && shown.contains("69.00"));

        // Collecting 2001 is confirmed twice: by the toast, and by reading the collection list
        // back from the server.
        detail.findViewById(R.id.shop_good_collect).performClick();
        AppTestSupport.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2001L, ApiClient.getInstance().getProductService().getCollectList(1, 10).toBlocking().first()
                .result.get(0).productId.longValue());

        detail.findViewById(R.id.shop_goods_btn_buy).performClick();
        Dialog norms = ShadowDialog.getLatestDialog();
        // Confirming with no spec picked is refused with a toast. Then 1000g is picked in the same
        // dialog, and confirming goes on to the order screen.
        norms.findViewById(R.id.mallgoods_norms_dialog_confirmbtn).performClick();
        assertEquals("请选择商品规格～", ShadowToast.getTextOfLatestToast());
        AppTestSupport.withText(norms.getWindow().getDecorView(), "1000g").performClick();
        norms.findViewById(R.id.mallgoods_norms_dialog_confirmbtn).performClick();
        Intent order = AppTestSupport.started(detail, OrderSubmitActivity.class);
        assertEquals(2001L, ((Goods) order.getSerializableExtra("order_product_extra")).product.goodsId.longValue());
        // The chosen spec reaches the order screen as a Skusdata, with id 20012 for 1000g, next to
        // the goods itself.
        assertEquals(20012, ((Skusdata) order.getSerializableExtra("ORDER_PRODUCT_SKUS")).getId().intValue());
    }

    @Test
    public void soldOutOffersRestockingAndAGuestBuyingSignsInFirst() throws Exception {
        // Goods 2007 is sold out, so its buy button is gone and a restocking button shows, which
        // answers with a toast.
        ShopOrdinaryGoodActivity soldOut = open(2007);
        assertEquals(View.GONE, detailButton(soldOut, R.id.shop_goods_btn_buy));
        assertEquals(View.VISIBLE, detailButton(soldOut, R.id.shop_goods_adding));
        soldOut.findViewById(R.id.shop_goods_adding).performClick();
        assertEquals("该商品补货中", ShadowToast.getTextOfLatestToast());

        // This goods is in stock, but without a login the buy button opens LoginActivity with a
        // marker extra equal to its key.
        ShopOrdinaryGoodActivity detail = open(2001);
        detail.findViewById(R.id.shop_goods_btn_buy).performClick();
        Intent login = AppTestSupport.started(detail, LoginActivity.class);
        assertEquals("shopgoodcollect", login.getStringExtra("shopgoodcollect"));
    }

    static int detailButton(ShopOrdinaryGoodActivity detail, int id) {
        return detail.findViewById(id).getVisibility();
    }
}
