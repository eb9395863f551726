/*
 * Robolectric tests drive the city picker against a stub server, checking search filtering,
 * picking a city and remembering it, and tapping the located city. setUp waits until the area
 * table has data, then sets a JVM-wide system property naming the located city, which the third
 * test expects to see in the picker's header. Every test builds a fresh picker and reads its list,
 * adapter and filter field directly. tearDown clears the property and stops the server, so no test
 * inherits another's setup.
 */
package com.cytadex.android.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.adapter.wrapper.AreaFilter;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.activitys.shop.ShopListActivity;
import com.cytadex.start.Host;
import com.cytadex.stubserver.StubServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityLocationActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before anything else here and stopped last in tearDown, so it spans the whole
        // test.
        StubServer.start();
        // the start-up sync the app asked for loads the bundled areas
        AppTestSupport.idleUntil(() -> {
            // idleUntil evaluates this block again on each poll, so the services are re-run until
            // the area table reports data.
            Host.runStartedServices();
            return AreaManager.getInstance().hasAreas();
        });
        // Set only after the areas load; the third test waits for exactly this name in the
        // located-city header.
        System.setProperty("baidu.location.city", "深圳市");
    }

    @After
    public void tearDown() {
        // System properties live for the whole JVM, so without this the city would carry into
        // later test classes.
        System.clearProperty("baidu.location.city");
        StubServer.stop();
    }

    /** A searched city is picked from the list, handed back to the home tab and remembered as visited. */
    @Test
    public void picksSearchedCityAndRemembersIt() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and adapter
        // exist.
        CityLocationActivity picker = Robolectric.buildActivity(CityLocationActivity.class).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.list_view);
        // The adapter count includes the header rows, so it is compared against header count plus
        // data rows below.
        int all = list.getAdapter().getCount();
        picker.filterTextView.setText("广州");
        // Filtering finishes later, so the test waits until exactly one data row is left: with 2
        // headers, until the count is 3.
        AppTestSupport.idleUntil(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 1);
        assertTrue(all > list.getAdapter().getCount());

        // Headers come first in ListView positions, so the first data row's position equals the
        // header count.
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(row), row, list.getAdapter().getItemId(row));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked area comes back as a parcelable extra on the result intent.
        Area picked = shadowOf(picker).getResultIntent().getParcelableExtra(CityLocationActivity.EXTRA_AREA_RESULT);
        assertEquals("广州市", picked.getName());
        assertEquals(Long.valueOf(301), CurrentLocation.getInstance().getAreaId());

        // A second picker is built so its visited grid is filled fresh, with the just-picked city
        // first.
        CityLocationActivity again = Robolectric.buildActivity(CityLocationActivity.class).setup().get();
        GridView visited = (GridView) again.findViewById(R.id.city_location_header_visit);
        assertEquals("广州市", ((Area) visited.getAdapter().getItem(0)).getName());
    }

    /** A search looks through the areas set or added to the list since an earlier search, and the ones they replaced stay gone. */
    @Test
    public void searchLooksThroughAreasGivenAfterAnEarlierSearch() throws Exception {
        CityLocationActivity picker = Robolectric.buildActivity(CityLocationActivity.class).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.list_view);
        int headers = list.getHeaderViewsCount();
        picker.filterTextView.setText("广州");
        AppTestSupport.idleUntil(() -> list.getAdapter().getCount() == headers + 1);

        AreaManager areas = AreaManager.getInstance();
        // Replaces the list with two areas after a search; the next filters must use this new
        // list.
        picker.adapter.setItems(Arrays.asList(new AreaFilter(areas.findAreaById(30201)), new AreaFilter(areas.findAreaById(30101))));
        picker.filterTextView.setText("南山");
        AppTestSupport.idleUntil(() -> list.getAdapter().getCount() == headers + 1);
        assertEquals("南山区", ((Area) list.getAdapter().getItem(headers)).getName());
        // "广州" now matches nothing, so the areas replaced at the earlier setItems stay gone.
        picker.filterTextView.setText("广州");
        AppTestSupport.idleUntil(() -> list.getAdapter().getCount() == headers);

        // An empty filter shows every item: the two set plus this added one, so headers + 3.
        picker.adapter.addItem(new AreaFilter(areas.findAreaById(20101)));
        picker.filterTextView.setText("");
        AppTestSupport.idleUntil(() -> list.getAdapter().getCount() == headers + 3);
    }

    /** The located city is shown and a tap picks it; opened from "Me" to choose shops' city, it goes on to the shop list. */
    @Test
    public void locatedCityOpensShopListForShopCity() throws Exception {
        // Starting with the "shopCity" extra makes a tap on the located city go on to the shop
        // list.
        CityLocationActivity picker = Robolectric.buildActivity(CityLocationActivity.class,
                new Intent().putExtra("shopCity", "shopCity")).setup().get();
        TextView located = (TextView) picker.findViewById(R.id.city_location_header_city);
        AppTestSupport.idleUntil(() -> "深圳市".equals(located.getText().toString()));
        located.performClick();
        // Runs the work the click posted to the main looper before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ShopListActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Long.valueOf(302), CurrentLocation.getInstance().getAreaId());
    }
}
