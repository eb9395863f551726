package com.cytadex.android.views.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.R;
import com.cytadex.android.activitys.MapActivity;
import com.cytadex.domain.map.GPS;
import com.cytadex.domain.search.SearchShopModule;
import com.cytadex.stubserver.StubServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypeNewDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // the home tab in city mode: the demo city
        CurrentLocation.getInstance().setArea(new Area(101L, "B", "北京市", 1, 1, 1L, 1, 2));
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static String shops(TypeNewDetailActivity type) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < type.shopAdapter.getCount(); i++) {
            SearchShopModule shop = type.shopAdapter.getItem(i);
            s.append(shop.name).append('|');
        }
        return s.toString();
    }

    /** The home nav menu's "美食" lists the shops of that category and shows them on the map. */
    @Test
    public void listsShopsOfTheCategory() throws Exception {
        // a phone's screen is in touch mode (Robolectric's is not): no row is selected and the list shows from its top
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        TypeNewDetailActivity type = Robolectric.buildActivity(TypeNewDetailActivity.class, new Intent()
                .putExtra("TYPE_ID_EXTRA", 1L).putExtra("TYPE_LINKID_EXTRA", 1L).putExtra("TYPE_LINKTYPE_EXTRA", 1)).setup().get();
        AppTestSupport.idleUntil(() -> type.shopAdapter.getCount() > 0);
        assertEquals("蜀香火锅(徐家汇店)|街角咖啡|", shops(type));

        // the title bar's map button shows the listed shops on the map
        type.getTitleBar().findViewById(R.id.title_bar_btn_map).performClick();
        Intent map = shadowOf(type).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        ArrayList<GPS> points = map.getParcelableArrayListExtra("MAP_POINT_LIST_EXTRA");
        assertEquals(2, points.size());
        assertEquals("街角咖啡", points.get(1).text);
    }
}
