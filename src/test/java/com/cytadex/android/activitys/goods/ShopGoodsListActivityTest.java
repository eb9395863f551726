/*
 * Opens ShopGoodsListActivity for one shop and checks its default order, the three sort buttons,
 * the tap through to a goods' detail and the class filter. A missing shop id must close the
 * screen. open builds the intent that the shop page would send. names turns the adapter into one
 * pipe-joined string, so a whole order can be compared in one assertion.
 */
package com.cytadex.android.activitys.goods;

import static com.cytadex.android.activitys.goods.CityHotGoodActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A shop's goods, opened from the shop's page with its id and name. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsListActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    static ShopGoodsListActivity open(long shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopGoodsListActivity.class);
        // The id is put as a Long object. The screen closes when the id is absent, as
        // noShopIdCloses shows.
        intent.putExtra("SHOP_ID_EXTRA", Long.valueOf(shopId));
        intent.putExtra(ShopGoodsListActivity.SHOP_NAME_EXTRA, "果园旗舰店");
        return Robolectric.buildActivity(ShopGoodsListActivity.class, intent).setup().get();
    }

    /** The goods names the list shows, in order. */
    static String names(ShopGoodsListActivity list) {
        // Every name gets a trailing '|', so five goods give five separators and an empty adapter
        // gives an empty string.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.adapter.getCount(); i++) {
            names.append(list.adapter.getItem(i).name).append('|');
        }
        return names.toString();
    }

    @Test
    public void sortedGoodsOfTheShopOpenTheirDetail() throws Exception {
        final ShopGoodsListActivity list = open(1001);
        // All five goods of shop 1001 load in the shop's default order.
        AppTestSupport.idleUntil(() -> list.adapter.getCount() == 5);
        assertTrue(AppTestSupport.texts(list.getTitleBar()).contains("果园旗舰店"));
        assertEquals("坚果酥饼干|冷泡乌龙茶|碧根果|夏威夷果|每日坚果礼盒|", names(list));

        // Each sort button reorders the same five goods. Only the first names are compared, which
        // is enough to tell the orders apart.
        list.findViewById(R.id.selector_btn_price).performClick();
        AppTestSupport.idleUntil(() -> names(list).startsWith("每日坚果礼盒|夏威夷果|"));
        list.findViewById(R.id.selector_btn_sales).performClick();
        AppTestSupport.idleUntil(() -> names(list).startsWith("坚果酥饼干|每日坚果礼盒|碧根果|"));
        list.findViewById(R.id.selector_btn_new).performClick();
        AppTestSupport.idleUntil(() -> names(list).startsWith("冷泡乌龙茶|坚果酥饼干|"));

        // Tapping 坚果酥饼干 opens its detail with id 2004 under the goodsId extra.
        pick(list.listView, "坚果酥饼干");
        Intent detail = AppTestSupport.started(list, ShopOrdinaryGoodActivity.class);
        assertEquals(2004L, detail.getLongExtra("goodsId", 0));

        list.findViewById(R.id.selector_btn_type).performClick();
        View popup = list.selectorBtnType.init().getContentView();
        // Class 坚果 with child 全部 keeps three of the five goods, in their own order.
        pick((ListView) popup.findViewById(R.id.type_select_list_view), "坚果");
        pick((ListView) popup.findViewById(R.id.type_select_child_view), "全部");
        AppTestSupport.idleUntil(() -> names(list).equals("夏威夷果|碧根果|每日坚果礼盒|"));
    }

    @Test
    public void noShopIdCloses() {
        // Built with no intent extras at all, the screen ends at once with a toast.
        ShopGoodsListActivity none = Robolectric.buildActivity(ShopGoodsListActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("未找到相关商家", ShadowToast.getTextOfLatestToast());
    }
}
