/*
 * Opens CityHotGoodActivity with no extras against StubServer and checks three things: the listed
 * hot goods, the detail a goods opens, and the filter by shop class. The city is fixed in setUp
 * before each activity is built. The pick helper, which other goods tests also use, taps list rows
 * by the text they show.
 */
package com.cytadex.android.activitys.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The city's hot goods, opened from the home page (no extras). */
@RunWith(RobolectricTestRunner.class)
public class CityHotGoodActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // the city picked on the home page (the city-mode demo city)
        CurrentLocation.getInstance().setArea(new Area(101L, "B", "北京市", 1, 1, 1L, 1, 2));
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Picks a row of a list by the text it shows, as a tap on it. */
    static void pick(ListView list, String text) throws Exception {
        // Waits for a row with the text before tapping it, since the list may still be empty when
        // pick is called. performItemClick gets the row's own position and a zero id.
        AppTestSupport.idleUntil(() -> AppTestSupport.withText(list, text) != null);
        View row = AppTestSupport.withText(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    @Test
    public void hotGoodsAreListedAndOpenTheirDetail() throws Exception {
        final CityHotGoodActivity hot = Robolectric.buildActivity(CityHotGoodActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.withText(hot.goodsListView, "双人火锅套餐") != null);
        assertTrue(AppTestSupport.texts(hot.goodsListView).contains("拿铁咖啡"));

        pick(hot.goodsListView, "双人火锅套餐");
        Intent detail = AppTestSupport.started(hot, ShopHotGoodActivity.class);
        // The detail gets the tapped goods' id, which is 3001 for 双人火锅套餐.
        assertEquals(3001L, detail.getLongExtra(ShopHotGoodActivity.GOODS_ID_EXTRA, 0));
    }

    @Test
    public void aShopClassKeepsOnlyGoodsOfShopsOfThatClass() throws Exception {
        final CityHotGoodActivity hot = Robolectric.buildActivity(CityHotGoodActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.withText(hot.goodsListView, "双人火锅套餐") != null);

        hot.findViewById(R.id.selector_btn_type).performClick();
        // The class popup's content view is taken from btnType.init(). The parent list picks 美食
        // and the child list picks 咖啡. The test first waits for a coffee item to appear, then
        // checks that the hot-pot set is gone.
        View popup = hot.btnType.init().getContentView();
        pick((ListView) popup.findViewById(R.id.type_select_list_view), "美食");
        pick((ListView) popup.findViewById(R.id.type_select_child_view), "咖啡");
        AppTestSupport.idleUntil(() -> AppTestSupport.withText(hot.goodsListView, "拿铁咖啡") != null);
        assertEquals(null, AppTestSupport.withText(hot.goodsListView, "双人火锅套餐"));
        assertTrue(AppTestSupport.texts(hot.goodsListView).contains("手冲咖啡双人"));
    }
}
