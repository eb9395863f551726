/*
 * Tests the album screen reached from the shop page's logo, against the stub server. shopPage
 * opens a shop page, waits for the shop to load and for the logo to be attached, and returns the
 * page. The intent that the logo click starts is then used to build the album activity by hand,
 * because Robolectric records started intents but does not launch them. Shop 1004 has no photos;
 * shop 1003 has two albums, and the first holds two photos.
 */
package com.cytadex.android.activitys.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.ImageActivity;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A shop's photo albums, opened from the shop page's logo; a photo tapped goes to the viewer at its place. */
@RunWith(RobolectricTestRunner.class)
public class ShopPhotoActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static ShopActivity shopPage(int shopId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("SHOP_ID_EXTRA", Integer.valueOf(shopId));
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        // The shop loads from the server after setup() returns, and the logo reacts only once it
        // is there.
        AppTestSupport.idleUntil(() -> shop.shop != null);
        // the header comes with the shop; when the hot goods came first the list keeps them on top: scroll up
        ((ListView) shop.findViewById(R.id.shop_list_view)).setSelection(0);
        AppTestSupport.idleUntilAttached(() -> shop.findViewById(R.id.shop_header_logo));
        return shop;
    }

    @Test
    public void photoAlbumsOpenAPhotoInTheViewer() throws Exception {
        // a shop without photos opens no album page
        ShopActivity plain = shopPage(1004);
        plain.findViewById(R.id.shop_header_logo).performClick();
        // The logo click starts nothing for a shop with no photos.
        assertNull(shadowOf(plain).getNextStartedActivity());
        // ButterKnife's clicks stay blocked (a static flag) until the main looper runs again
        shadowOf(Looper.getMainLooper()).idle();

        ShopActivity shop = shopPage(1003);
        shop.findViewById(R.id.shop_header_logo).performClick();
        Intent albums = shadowOf(shop).getNextStartedActivity();
        // Building from the exact intent the logo produced gives the album page whatever extras
        // the shop page put in.
        ShopPhotoActivity photos = Robolectric.buildActivity(ShopPhotoActivity.class, albums).setup().get();
        TabLayout tabs = (TabLayout) photos.findViewById(R.id.shop_photo_tabs);
        AppTestSupport.idleUntil(() -> tabs.getTabCount() == 2);
        assertEquals("环境", tabs.getTabAt(0).getText().toString());
        assertEquals("菜品", tabs.getTabAt(1).getText().toString());

        GridView grid = (GridView) photos.findViewById(R.id.shop_photo_grid_view);
        // The grid's adapter stays null until the first album's photos load, so the null check
        // comes before the count.
        AppTestSupport.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Position 1 is the second photo. The viewer gets index 1 along with the whole album's
        // list of 2 images.
        grid.performItemClick(null, 1, 1);
        Intent viewer = shadowOf(photos).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("IMAGE_INDEX_EXTRA", -1));
        assertEquals(2, viewer.getParcelableArrayListExtra("IMAGE_EXTRA").size());
    }

    @Test
    public void albumsComeBackAfterTheScreenTurns() throws Exception {
        ShopActivity shop = shopPage(1003);
        shop.findViewById(R.id.shop_header_logo).performClick();
        ActivityController<ShopPhotoActivity> c = Robolectric.buildActivity(ShopPhotoActivity.class, shadowOf(shop).getNextStartedActivity()).setup();
        AppTestSupport.idleUntil(() -> ((TabLayout) c.get().findViewById(R.id.shop_photo_tabs)).getTabCount() == 2);
        // turning the phone rebuilds the screen, and the system brings back the album pages itself
        c.recreate();
        AppTestSupport.idleUntil(() -> {
            GridView grid = (GridView) c.get().findViewById(R.id.shop_photo_grid_view);
            // The grid can be null or without an adapter for a moment while the new screen is
            // built.
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() == 2;
        });
    }
}
