/*
 * Checks what AreaManager and NavMenuManager return after their loader services are run
 * synchronously with handleIntent. Each test first gives AppPrefs and DatabaseManager the
 * application. Areas come from a file bundled with the app. Nav menus come from the list stored in
 * AppPrefs under NAVMENU when there is one, and otherwise from the bundled file.
 */
package com.cytadex.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.cytadex.android.LocalAreaService;
import com.cytadex.android.NavMenuService;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database managers answer from what the app's own loaders put in. */
@RunWith(RobolectricTestRunner.class)
public class DbManagersTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setApplication(app);
        DatabaseManager.init(app);
    }

    @Test
    public void areasFromTheBundledFileAnswerCityQueries() {
        // Running the service synchronously fills the area tables before the queries below.
        Robolectric.buildIntentService(LocalAreaService.class,
                new Intent(LocalAreaService.ACTION_LOCAL_AREA)).create().handleIntent();

        AreaManager areas = AreaManager.getInstance();
        assertTrue(areas.hasAreas());
        // The counts come from the bundled area file: 5 cities, 3 enabled top areas and 4
        // level-one areas.
        assertEquals(5, areas.getCityAreas().size());
        assertEquals(3, areas.getEnabledTopAreas().size());
        assertEquals(4, areas.getLevelOneAreas().size());
        assertEquals(Long.valueOf(302), areas.findAreaByCode("深圳市").getId());
        // The full name of area 30201 joins its province, city and district names.
        assertEquals("广东省深圳市南山区", areas.getFullAreaName(30201));
        assertEquals(2, areas.getChildAreas(3).size());
    }

    @Test
    public void navMenusComeFromTheStoredListElseTheBundledFile() {
        Robolectric.buildIntentService(NavMenuService.class,
                new Intent(NavMenuService.ACTION_LOCAL_NAVMENU)).create().handleIntent();

        // no menus for the region: the default ones, highest sortNo first
        List<NavMenu> menus = NavMenuManager.getInstance().getHomeHeadMenus(0, 1, 101);
        // With nothing stored yet, the 4 default menus come from the bundled file.
        assertEquals(4, menus.size());
        assertEquals("美食", menus.get(0).getLinkedName());
        assertEquals(1, NavMenuManager.getInstance().getMenusByTypeAndParent(0, 2, 1).size());

        NavMenu stored = new NavMenu(9L, (short) 1, 9L, "外卖", null, null, 0L, (short) 1, 101L, 1, 1, 0);
        List<NavMenu> list = new ArrayList<NavMenu>();
        list.add(stored);
        // A single menu named 外卖 is stored as the list under NAVMENU. Running the service again
        // must load this list instead of the bundled one.
        AppPrefs.putObject("NAVMENU", list);
        Robolectric.buildIntentService(NavMenuService.class,
                new Intent(NavMenuService.ACTION_LOCAL_NAVMENU)).create().handleIntent();

        assertTrue(NavMenuManager.getInstance().hasMenus());
        menus = NavMenuManager.getInstance().getHomeMenus(101);
        // Only the stored menu is left, so the defaults are gone.
        assertEquals(1, menus.size());
        assertEquals("外卖", menus.get(0).getLinkedName());
        assertEquals(1, NavMenuManager.getInstance().getMenusByShopId(101).size());
    }
}
