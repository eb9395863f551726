/*
 * Tests the shop list against the stub server. Before each test, LocalAreaService is run once to
 * fill the area database, and the current city is set to 北京市, which the list reads when it starts.
 * Class, district and sort choices are made through popup windows, found as the application's
 * latest popup. Each choice reloads the adapter, so the tests wait on adapter counts and name
 * order rather than asserting at once. names turns the adapter's shop names into one comparable
 * string.
 */
package com.cytadex.android.activitys.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.LocalAreaService;
import com.cytadex.android.R;
import com.cytadex.android.activitys.MapActivity;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.views.CityLocationActivity;
import com.cytadex.domain.map.GPS;
import com.cytadex.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop list of the city the user picked, narrowed by shop class, sorted, shown on the map, and a row opening its shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopListActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // handleIntent runs the service synchronously on the test thread, so AreaManager is filled
        // before findAreaByCode is called on the next line.
        Robolectric.buildIntentService(LocalAreaService.class, new Intent(LocalAreaService.ACTION_LOCAL_AREA)).create().handleIntent();
        CurrentLocation.getInstance().setArea(AreaManager.getInstance().findAreaByCode("北京市"));
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Reads adapter items rather than views, so rows that are off screen count too.
     */
    private static List<String> names(ShopListActivity list) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < list.adapter.getCount(); i++) {
            r.add(list.adapter.getItem(i).name);
        }
        return r;
    }

    private static PopupWindow popup() {
        // Returns the most recently shown popup from any view. Only one filter popup is open at a
        // time in these tests.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void shopsOfTheCityByClassAndSalesOpenTheirShop() throws Exception {
        // a phone's screen is in touch mode (Robolectric's is not): no row is selected and the list shows from its top
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        // The stub server holds 3 shops for 北京市 when no filter is set.
        AppTestSupport.idleUntil(() -> list.adapter.getCount() == 3);
        assertEquals("[声浪数码, 蜀香火锅(徐家汇店), 街角咖啡]", names(list).toString());

        // shop class: 美食, then its 全部 row
        list.findViewById(R.id.btn_type).performClick();
        ListView classes = (ListView) popup().getContentView().findViewById(R.id.type_select_list_view);
        // Shop classes load from the server asynchronously, so the test waits for all 5 before
        // clicking.
        AppTestSupport.idleUntil(() -> classes.getAdapter().getCount() == 5);
        // Position 1 picks the second class. Its child list then shows 3 subclasses, with 全部 at
        // row 0.
        classes.performItemClick(null, 1, 1);
        ListView children = (ListView) popup().getContentView().findViewById(R.id.type_select_child_view);
        assertEquals(3, children.getAdapter().getCount());
        children.performItemClick(null, 0, 0);
        // 全部 filters to the whole class, which drops 声浪数码 and leaves 2 shops.
        AppTestSupport.idleUntil(() -> list.adapter.getCount() == 2);
        assertEquals("[蜀香火锅(徐家汇店), 街角咖啡]", names(list).toString());

        // sort: 销量最高 (the third entry)
        list.findViewById(R.id.btn_sort).performClick();
        ((ViewGroup) popup().getContentView()).getChildAt(2).performClick();
        // Sorting changes the order but not the count, so the wait also checks the first name;
        // otherwise it would pass on the old order.
        AppTestSupport.idleUntil(() -> list.adapter.getCount() == 2 && names(list).get(0).equals("街角咖啡"));

        // the map shows the shops on screen
        list.findViewById(R.id.title_bar_btn_map).performClick();
        Intent map = shadowOf(list).getNextStartedActivity();
        List<String> points = new ArrayList<>();
        // The map extra carries one point per listed shop, in list order, and each point's text is
        // the shop's name.
        for (Parcelable gps : map.getParcelableArrayListExtra("MAP_POINT_LIST_EXTRA")) {
            points.add(((GPS) gps).text);
        }
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("街角咖啡", points.get(0));
        assertEquals(2, points.size());

        ListView rows = list.listView;
        // Positions count header views first, so headers plus 1 is the second shop after sorting,
        // 蜀香火锅(徐家汇店), whose id is 1003.
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 0);
        Intent shop = shadowOf(list).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // The id is read with getSerializableExtra because the list sends it as an Integer object.
        assertEquals(Integer.valueOf(1003), shop.getSerializableExtra("SHOP_ID_EXTRA"));
    }

    @Test
    public void districtAndTradeAreaNarrowTheList() throws Exception {
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> list.adapter.getCount() == 3);

        // 朝阳区, then its 全部 row: the district's shops
        list.findViewById(R.id.btn_buss).performClick();
        ListView districts = (ListView) popup().getContentView().findViewById(R.id.location_select_list_view);
        ListView trades = (ListView) popup().getContentView().findViewById(R.id.location_select_detail_view);
        // Position 2 is 朝阳区. Its trade areas then load asynchronously: 3 rows, with 全部 at row 0.
        districts.performItemClick(null, 2, 2);
        AppTestSupport.idleUntil(() -> trades.getAdapter().getCount() == 3);
        trades.performItemClick(null, 0, 0);
        AppTestSupport.idleUntil(() -> list.adapter.getCount() == 2);
        assertEquals("[蜀香火锅(徐家汇店), 街角咖啡]", names(list).toString());

        // 朝阳区 / 国贸: the trade area's one shop; the popup opens on 朝阳区 again and loads its trade areas, which the user waits for
        list.findViewById(R.id.btn_buss).performClick();
        // The reopened popup comes back on the last chosen district and reloads its trade areas.
        // Clicking before they arrive would act on stale rows.
        AppTestSupport.idleUntil(() -> trades.getAdapter().getCount() == 3);
        districts.performItemClick(null, 2, 2);
        AppTestSupport.idleUntil(() -> trades.getAdapter().getCount() == 3);
        // Row 2 of 朝阳区's trade areas is 国贸, which holds only 街角咖啡.
        trades.performItemClick(null, 2, 2);
        AppTestSupport.idleUntil(() -> list.adapter.getCount() == 1);
        assertEquals("[街角咖啡]", names(list).toString());
    }

    @Test
    public void aCityPickedFromTheTitleBarReloadsTheList() throws Exception {
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> list.adapter.getCount() == 3);
        list.findViewById(R.id.title_bar_btn_location).performClick();
        Intent picker = shadowOf(list).getNextStartedActivity();
        assertEquals(CityLocationActivity.class.getName(), picker.getComponent().getClassName());

        // the picker makes Shanghai the current city and answers OK
        CurrentLocation.getInstance().setArea(AreaManager.getInstance().findAreaByCode("上海市"));
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent());
        AppTestSupport.idleUntil(() -> list.adapter.getCount() == 1);
        assertEquals("[果园旗舰店]", names(list).toString());
        // The title bar's location button now shows the new city's name.
        assertEquals("上海市", ((TextView) list.findViewById(R.id.title_bar_btn_location)).getText().toString());
    }
}
