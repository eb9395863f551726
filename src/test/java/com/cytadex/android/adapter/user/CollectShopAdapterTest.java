/*
 * Tests the shop tab of the collect screen. As a logged-in user, two shops are collected through
 * the API, then the pager is turned to the shop list, and each row's open and delete buttons are
 * checked to act on the shop shown in that same row. row climbs from the text view holding a shop
 * name up to the list's direct child, so buttons are looked up only inside that row.
 */
package com.cytadex.android.adapter.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.views.my.CollectActivity;
import com.cytadex.api.ApiClient;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A favourite shop's row opens and takes off that row's shop, not another one on the list. */
@RunWith(RobolectricTestRunner.class)
public class CollectShopAdapterTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static View row(ListView shops, String name) {
        View row = AppTestSupport.withText(shops, name);
        // The loop stops at the view whose parent is the list, which is the whole row holding the
        // name.
        while (row.getParent() != shops) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void aRowActsOnItsOwnShop() throws Exception {
        AppTestSupport.login();
        ApiClient api = ApiClient.getInstance();
        // Collecting through the API and blocking makes both shops favourites before the screen
        // loads.
        api.getShopApi().collectShop(1001).toBlocking().single();
        api.getShopApi().collectShop(1002).toBlocking().single();
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.my_collect_viewpage)).setCurrentItem(1);
        final ListView shops = (ListView) screen.findViewById(R.id.my_collect_shoplistview);
        // Rows fill asynchronously, so the test waits until both names appear.
        AppTestSupport.idleUntil(() -> AppTestSupport.withText(shops, "果园旗舰店") != null && AppTestSupport.withText(shops, "声浪数码") != null);

        for (String name : new String[]{"果园旗舰店", "声浪数码"}) {
            row(shops, name).findViewById(R.id.rl_collect_shop_item).performClick();
            // 果园旗舰店 was collected as 1001 and 声浪数码 as 1002, so each row must open its own id.
            assertEquals(name.equals("果园旗舰店") ? 1001 : 1002, shadowOf(screen).getNextStartedActivity().getIntExtra("SHOP_ID_EXTRA", 0));
        }

        row(shops, "果园旗舰店").findViewById(R.id.ll_delete_collect_btn).performClick();
        // The server list first shrinks to one shop; only after that does the test wait for the
        // row to leave the screen.
        AppTestSupport.idleUntil(() -> api.getProductService().getCollectShops(1, 10).toBlocking().single().result.size() == 1);
        assertEquals("声浪数码", api.getProductService().getCollectShops(1, 10).toBlocking().single().result.get(0).name);
        AppTestSupport.idleUntil(() -> AppTestSupport.withText(shops, "果园旗舰店") == null);
    }
}
