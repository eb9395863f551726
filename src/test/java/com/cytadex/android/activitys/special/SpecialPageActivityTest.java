/*
 * Opens the special page screen with the id and partId extras that a native=zt link carries,
 * against a server started before each test and stopped after it. The first test signs in, waits
 * for the special's goods and one tab per category, switches to the second tab and adds a goods
 * from it to the cart, then reads the cart back through the API client. The second opens a tab
 * while the device is offline and checks that a push-up made after coming back online loads that
 * tab's goods.
 */
package com.cytadex.android.activitys.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A special page, opened by a web link with native=zt. */
@RunWith(RobolectricTestRunner.class)
public class SpecialPageActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theSpecialShowsItsGoodsByCategoryAndAddsOneToTheCart() throws Exception {
        // Signed in first, because the add-to-cart request and the cart reads that follow both go
        // out as this user.
        AppTestSupport.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialPageActivity.class);
        // as the home page's link special.html?native=zt&id=ZT01&partId=1 opens it
        intent.putExtra("id", "ZT01");
        // Both extras are strings, the form that values from a link's query take.
        intent.putExtra("partId", "1");
        SpecialPageActivity page = Robolectric.buildActivity(SpecialPageActivity.class, intent).setup().get();
        // the special's goods above, one tab of goods per category below
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(page.findViewById(R.id.spectial_list)).contains("夏威夷果"));
        // The title bar's texts include the back button's, which is removed so only the special's
        // name is compared.
        assertEquals("坚果专题|", AppTestSupport.texts(page.findViewById(R.id.titleBar)).replace("返回|", ""));
        TabLayout tabs = (TabLayout) page.findViewById(R.id.special_tabs);
        assertEquals("饼干", tabs.getTabAt(1).getText().toString());

        // Selecting the second tab makes the pager create its page. The wait needs both pager
        // children and that category's goods; the assertion after it checks that a goods of
        // another category does not show there.
        tabs.getTabAt(1).select();
        ViewPager pager = (ViewPager) page.findViewById(R.id.spectial_viewpager);
        AppTestSupport.idleUntil(() -> pager.getChildCount() == 2 && AppTestSupport.texts(pager.getChildAt(1)).contains("坚果酥饼干"));
        assertFalse(AppTestSupport.texts(pager.getChildAt(1)).contains("每日坚果礼盒"));

        // The click sends the add-to-cart request in the background, so the cart count is polled
        // until it reaches 1.
        pager.getChildAt(1).findViewById(R.id.add_cart).performClick();
        AppTestSupport.idleUntil(() -> ApiClient.getInstance().getCartService().getCartCount().toBlocking().first().result == 1);
        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean added = ApiClient.getInstance().getCartService()
                .getCart().toBlocking().first().getModule().getCartBySellerList().get(0).getShoppingCartDtoList().get(0);
        // The one cart line must be product 2004, the goods added from the selected tab.
        assertEquals(2004L, added.getProductId().longValue());
    }

    /** A finger pushed up on the list, as at its end to load more. */
    private static void pushUp(View layout) {
        // Down, move and up share one down time and drag the finger 200 pixels upward over 100 ms.
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    @Test
    public void aTabOpenedOfflineShowsItsFirstPageWhenPushedUpBackOnline() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialPageActivity.class);
        intent.putExtra("id", "ZT01");
        intent.putExtra("partId", "1");
        SpecialPageActivity page = Robolectric.buildActivity(SpecialPageActivity.class, intent).setup().get();
        TabLayout tabs = (TabLayout) page.findViewById(R.id.special_tabs);
        // The tabs are built from the server's answer, so the test waits for both before going
        // offline.
        AppTestSupport.idleUntil(() -> tabs.getTabCount() == 2);

        // While offline, neither the tab's first load nor the first push-up can reach the server.
        AppTestSupport.online(false);
        tabs.getTabAt(1).select();
        ViewPager pager = (ViewPager) page.findViewById(R.id.spectial_viewpager);
        AppTestSupport.idleUntil(() -> pager.getChildCount() == 2);
        View list = pager.getChildAt(1).findViewById(R.id.pulltorefreshlayout);
        pushUp(list);
        // Back online, the second push-up must bring the tab's first page, since no page of it was
        // loaded while offline.
        AppTestSupport.online(true);
        pushUp(list);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(pager.getChildAt(1)).contains("坚果酥饼干"));
    }
}
