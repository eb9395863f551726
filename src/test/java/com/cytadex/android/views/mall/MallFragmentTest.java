package com.cytadex.android.views.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.db.NavMenuManager;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.views.MainActivity;
import com.cytadex.start.Host;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mall tab's leaf menu opens the goods of its category. */
@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Runs the start-up sync that the app starts (menus from the server into the database), then opens the mall tab. */
    private static MainActivity openMallTab() throws Exception {
        AppTestSupport.idleUntil(() -> {
            Host.runStartedServices();
            return NavMenuManager.getInstance().getMenusByGroup(0, 1, -1).size() > 0;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(main);
        main.findViewById(R.id.menu_bar_btn_goods).performClick();
        Host.settle(main);
        return main;
    }

    @Test
    public void aLeafMenuOpensTheGoodsOfItsCategory() throws Exception {
        MainActivity main = openMallTab();

        // the first menu (食品饮料) shows its sub-menus; tapping 坚果 opens its goods
        GridView grid = (GridView) main.findViewById(R.id.mall_gridview);
        View nuts = AppTestSupport.withText(grid, "坚果");
        int position = grid.getPositionForView(nuts);
        grid.performItemClick(nuts, position, grid.getItemIdAtPosition(position));
        Intent intent = AppTestSupport.started(main, NewMallGoodListActivity.class);
        assertEquals(111L, ((NavMenu) intent.getSerializableExtra("menu")).getLinkedId().longValue());

        NewMallGoodListActivity list = Robolectric.buildActivity(NewMallGoodListActivity.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        // the goods of 坚果 (category 111): not the nut biscuits of 饼干, though their name says 坚果
        assertEquals(3, rows.getAdapter().getItemCount());
        String shown = AppTestSupport.texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("坚果|") && shown.contains("每日坚果礼盒"));
    }

    @Test
    public void aTappedMenuIsTheOneMarked() throws Exception {
        MainActivity main = openMallTab();

        // the first menu (食品饮料) is marked; tapping 数码家电 moves the mark to it
        ListView menus = (ListView) main.findViewById(R.id.mall_listview);
        View digital = (View) AppTestSupport.withText(menus, "数码家电").getParent();
        int position = menus.getPositionForView(digital);
        menus.performItemClick(digital, position, menus.getItemIdAtPosition(position));
        Host.settle(main);
        View food = (View) AppTestSupport.withText(menus, "食品饮料").getParent();
        digital = (View) AppTestSupport.withText(menus, "数码家电").getParent();
        assertEquals(View.GONE, food.findViewById(R.id.mall_listview_view).getVisibility());
        assertEquals(View.VISIBLE, digital.findViewById(R.id.mall_listview_view).getVisibility());
    }
}
