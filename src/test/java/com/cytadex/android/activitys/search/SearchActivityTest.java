/*
 * Robolectric tests of the search flow from the shop list through SearchActivity to
 * ShopSearchActivity, for shops and for goods. Each screen is built from the intent the previous
 * one started, taken with getNextStartedActivity, so the extras it gets are exactly what the app
 * passes on. setUp starts StubServer, runs LocalAreaService's intent to fill AreaManager and sets
 * the current area before any screen asks for results. Lists are waited on through idleUntil by
 * counting data rows, and the last test also counts request lines in the stub server log to see
 * what was asked.
 */
package com.cytadex.android.activitys.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.LocalAreaService;
import com.cytadex.android.R;
import com.cytadex.android.activitys.shop.ShopListActivity;
import com.cytadex.android.activitys.shop.ShopSearchActivity;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.domain.search.SearchProductModule;
import com.cytadex.domain.search.SearchShopModule;
import com.cytadex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** From the shop list's search box, a keyword typed on the search screen finds the shops of the city. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // handleIntent runs the service body on the test thread, so the area data is already there
        // when the next line looks the area up.
        Robolectric.buildIntentService(LocalAreaService.class, new Intent(LocalAreaService.ACTION_LOCAL_AREA)).create().handleIntent();
        CurrentLocation.getInstance().setArea(AreaManager.getInstance().findAreaByCode("北京市"));
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Reads the text of a view that must be a TextView; a missing id ends in a
     * NullPointerException and any other view type in a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void keywordFindsShopsAndIsRemembered() throws Exception {
        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        shops.findViewById(R.id.title_bar_search_view).performClick();
        Intent toSearch = shadowOf(shops).getNextStartedActivity();
        // getIntExtra returns -1 when SEARCH_TYPE is absent, so this check passes only if the shop
        // list sets it to 0.
        assertEquals(0, toSearch.getIntExtra("SEARCH_TYPE", -1));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        View hot = search.findViewById(R.id.search_hot_list);
        // The hot list is awaited until it is shown with four entries, so it has loaded before the
        // empty search is tried.
        AppTestSupport.idleUntil(() -> hot.isShown() && ((ViewGroup) hot).getChildCount() == 4);
        // nothing typed: the box's prompt is no keyword, so the screen asks for one and stays
        search.findViewById(R.id.title_bar_search_btn).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        search.searchInput.setText("咖啡");
        search.findViewById(R.id.title_bar_search_btn).performClick();
        Intent toResults = shadowOf(search).getNextStartedActivity();
        // The search screen finishes itself once it has started the results screen.
        assertTrue(search.isFinishing());

        ShopSearchActivity results = Robolectric.buildActivity(ShopSearchActivity.class, toResults).setup().get();
        ListView rows = ((PullToRefreshListView) results.findViewById(R.id.paging_list_view)).getRefreshableView();
        // The refreshable ListView counts header and footer views in getCount, so they are
        // subtracted to get the data rows; one shop row is expected for this keyword.
        AppTestSupport.idleUntil(() -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);
        // The first data row sits right after the header views, hence this index.
        assertEquals("街角咖啡", ((SearchShopModule) rows.getItemAtPosition(rows.getHeaderViewsCount())).name);

        // no shop matches: the empty view names the keyword
        results.getTitleBar().getSearchView().setText("火星");
        results.findViewById(R.id.title_bar_search_btn).performClick();
        AppTestSupport.idleUntil(() -> results.findViewById(R.id.shop_search_empty).isShown());
        // The empty-state text is read from the decor view of the results window.
        assertEquals("对不起，没有找到与\"火星\"相关的商铺", text(results.getWindow().getDecorView(), R.id.shop_search_empty_tv));

        // the search screen shows the keyword as a recent search
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        AppTestSupport.idleUntil(() -> again.findViewById(R.id.id_flowlayout).isShown());
        // Exactly one chip: the keyword searched on the search screen is kept, and the 火星 search
        // made in the results screen's bar adds none.
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.id_flowlayout)).getChildCount());
        assertEquals("咖啡", ((TextView) ((ViewGroup) again.findViewById(R.id.id_flowlayout)).getChildAt(0)).getText().toString());
    }

    @Test
    public void goodsChoiceFindsTheCitysGoods() throws Exception {
        Intent toSearch = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("SEARCH_TYPE", 0);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        // Spinner position 1 switches the search to goods; it reaches the results screen as
        // choiceItem, which is checked below.
        search.getTitleBar().getChoiceSpinner().setSelection(1);
        search.searchInput.setText("咖啡");
        search.findViewById(R.id.title_bar_search_btn).performClick();
        Intent toResults = shadowOf(search).getNextStartedActivity();
        assertEquals(1, toResults.getIntExtra("choiceItem", -1));

        ShopSearchActivity results = Robolectric.buildActivity(ShopSearchActivity.class, toResults).setup().get();
        ListView rows = ((PullToRefreshListView) results.findViewById(R.id.paging_list_view)).getRefreshableView();
        // Two goods rows are expected, and each one's name must contain the keyword.
        AppTestSupport.idleUntil(() -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertTrue(((SearchProductModule) rows.getItemAtPosition(rows.getHeaderViewsCount() + i)).prodName.contains("咖啡"));
        }
    }

    @Test
    public void goodsCategoryPickersAllRowClosesItAndClearsTheCategory() throws Exception {
        Intent toSearch = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("SEARCH_TYPE", 0);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        search.getTitleBar().getChoiceSpinner().setSelection(1);
        search.searchInput.setText("咖啡");
        search.findViewById(R.id.title_bar_search_btn).performClick();
        ShopSearchActivity results = Robolectric.buildActivity(ShopSearchActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        ListView rows = ((PullToRefreshListView) results.findViewById(R.id.paging_list_view)).getRefreshableView();
        AppTestSupport.idleUntil(() -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2);
        results.findViewById(R.id.btn_type).performClick();
        // The category picker opens as a PopupWindow, found through the application shadow's
        // latest popup.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(picker).contains("本地生活"));
        // The picker has two levels: clicking the first entry loads the second level, which is
        // awaited before its entry is clicked.
        AppTestSupport.clickText(picker, "本地生活");
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(picker).contains("餐饮美食"));
        AppTestSupport.clickText(picker, "餐饮美食");
        // Choosing the category keeps the same two goods rows.
        AppTestSupport.idleUntil(() -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2);

        // all categories again: the picker closes and the goods are asked for with no category
        results.findViewById(R.id.btn_type).performClick();
        // The popup is fetched again after reopening, since the latest popup is the one now
        // showing.
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(again.getContentView()).contains("本地生活"));
        // The exact request line for goods with categoryId=0, ending in a space, is the text the
        // log is searched for.
        String allGoods = "POST /api/v1/search/cityProductGroup?areaId=101&searchStr=%E5%92%96%E5%95%A1&pageNo=1&pageSize=14&categoryId=0 ";
        // Counting before the click means the later wait passes only on a new request, not on one
        // already logged.
        long asked = AppTestSupport.logLines(allGoods);
        AppTestSupport.clickText(again.getContentView(), "全部分类");
        // This is checked straight after the click, with no idling, so the picker must close
        // synchronously.
        assertFalse(again.isShowing());
        AppTestSupport.idleUntil(() -> AppTestSupport.logLines(allGoods) > asked);
    }
}
