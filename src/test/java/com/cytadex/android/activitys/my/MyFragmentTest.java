/*
 * Drives the Me tab of MainActivity under Robolectric against a stub server that is started before
 * each test and stopped after it. Each test logs in or not, opens MainActivity on tab index 3
 * through openMeTab, and then clicks badges, grid cells and hot-goods buttons. It checks the next
 * started activity's class and extras, the latest toast or dialog, or the cart as read back
 * through ApiClient. Views filled by asynchronous loads are read only inside
 * AppTestSupport.idleUntil conditions.
 */
package com.cytadex.android.activitys.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.LocalAreaService;
import com.cytadex.android.R;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.my.mypurse.MyCouponActivity;
import com.cytadex.android.activitys.order.mallorder.view.MineOrdersActivity;
import com.cytadex.android.activitys.shop.ShopListActivity;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.views.CityLocationActivity;
import com.cytadex.android.views.MainActivity;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The Me tab: order badges, the function grid, hot goods added to the cart. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Pairs with stopServer, so each test runs against a server started just for it.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Builds MainActivity through full setup with EXTRA_TO_INDEX 3, which these tests use to land
     * on the Me tab. Tests that need the logged-in header or badges call AppTestSupport.login
     * before this.
     */
    private MainActivity openMeTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_TO_INDEX, 3);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void meTabShowsOrderBadgesOpensItsEntriesAndAddsAHotGoodToTheCart() throws Exception {
        AppTestSupport.login();
        // Places one order for product 2004, with no second argument, so the unpaid badge has
        // exactly one order to count.
        AppTestSupport.placeOrder(2004L, null);

        final MainActivity main = openMeTab();
        final TextView unpaid = (TextView) main.findViewById(R.id.daifukuan_number);
        // The badge is filled by an asynchronous load, so it is read only once it shows "1" and is
        // visible.
        AppTestSupport.idleUntil(() -> "1".equals(unpaid.getText().toString()) && unpaid.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.daifukuan_rl).performClick();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(MineOrdersActivity.class.getName(), orders.getComponent().getClassName());
        // The unpaid entry must open MineOrdersActivity on page 1. The -1 default makes a missing
        // extra fail rather than match a real page.
        assertEquals(1, orders.getIntExtra(MineOrdersActivity.EXTRA_PAGE_INDEX, -1));

        GridView grid = (GridView) main.findViewById(R.id.gridview);
        // performItemClick is given the child view, position 6 and id 6. This seventh cell of the
        // function grid is expected to open PublicSignalActivity.
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        assertEquals(PublicSignalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        final GridView hot = (GridView) main.findViewById(R.id.goodHotlist_gridview);
        // Hot goods load apart from the badges, so their grid is waited on before its first cell
        // is clicked.
        AppTestSupport.idleUntil(() -> hot.getChildCount() > 0);
        hot.getChildAt(0).findViewById(R.id.add_cart).performClick();
        // The added-to-cart toast marks that the add request has come back.
        AppTestSupport.idleUntil(() -> "成功加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // The cart is read from the stub server through the API client, blocking on the first
        // emission, so the check is on what was stored and not on the UI.
        ShopCarBean cart = ApiClient.getInstance().getCartService().getCart().toBlocking().first();
        // The first seller's first cart line must hold product 2004, the good added from the first
        // hot-goods cell.
        assertEquals(2004L, cart.getModule().getCartBySellerList().get(0).getShoppingCartDtoList().get(0).getProductId().longValue());
    }

    @Test
    public void hotGoodWithSpecsIsAddedWithTheChosenSpecAndALoggedOutAddAsksForLogin() throws Exception {
        // No login yet, so adding to the cart is expected to start LoginActivity instead.
        final MainActivity loggedOut = openMeTab();
        final GridView hot = (GridView) loggedOut.findViewById(R.id.goodHotlist_gridview);
        AppTestSupport.idleUntil(() -> hot.getChildCount() > 0);
        hot.getChildAt(0).findViewById(R.id.add_cart).performClick();
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        AppTestSupport.idleUntil(() -> shadowOf(loggedOut).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.login();
        // A new MainActivity is built after login, so the tab loads again with the session.
        MainActivity main = openMeTab();
        final GridView grid = (GridView) main.findViewById(R.id.goodHotlist_gridview);
        AppTestSupport.idleUntil(() -> grid.getChildCount() > 0);
        View nuts = null;
        // Scans every hot-goods cell and keeps the last one whose name contains the nuts gift-box
        // title. If no cell matches, nuts stays null and the click below throws a
        // NullPointerException.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = (TextView) grid.getChildAt(i).findViewById(R.id.mall_goodlist_listview_goodname);
            nuts = name.getText().toString().contains("每日坚果礼盒") ? grid.getChildAt(i) : nuts;
        }
        nuts.findViewById(R.id.add_cart).performClick();
        // This good has specs, so adding it opens MallGoodsNormsDialog instead of adding it at
        // once.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MallGoodsNormsDialog);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mallgoods_norms_dialog_confirmbtn).performClick();
        // Confirming with no spec chosen is refused with the choose-a-spec toast.
        assertEquals("请选择商品规格～", ShadowToast.getTextOfLatestToast());

        ArrayList<View> labels = new ArrayList<>();
        // Finds the spec label by its text "1000g" anywhere in the dialog's view tree, and clicks
        // the first match.
        dialog.getWindow().getDecorView().findViewsWithText(labels, "1000g", View.FIND_VIEWS_WITH_TEXT);
        labels.get(0).performClick();
        dialog.findViewById(R.id.mallgoods_norms_dialog_confirmbtn).performClick();
        // The dialog closing marks that the add has finished.
        AppTestSupport.idleUntil(() -> !dialog.isShowing());
        ShopCarBean cart = ApiClient.getInstance().getCartService().getCart().toBlocking().first();
        // The stored line must carry spec id 20012, the spec the stub server gives for the 1000g
        // label.
        assertEquals(20012, cart.getModule().getCartBySellerList().get(0).getShoppingCartDtoList().get(0).getProductSpecId().intValue());
    }

    @Test
    public void loggedInHeaderCountsBalanceVouchersFavouritesAndMessages() throws Exception {
        AppTestSupport.login();
        // One product and one shop are collected through the API before the tab opens, so the
        // favourites counter should read 2.
        ApiClient.getInstance().getProductService().collectProduct(2001L).toBlocking().first();
        ApiClient.getInstance().getShopApi().collectShop(1001L).toBlocking().first();
        final MainActivity main = openMeTab();
        final TextView favourites = (TextView) main.findViewById(R.id.my_collect_text);
        // Favourites and messages come from separate loads, so both are waited on before the other
        // header values are checked.
        AppTestSupport.idleUntil(() -> "2".equals(favourites.getText().toString())
                && "2".equals(((TextView) main.findViewById(R.id.my_message_text)).getText().toString()));
        // A balance of 500 and 100 vouchers are what the stub server returns for this user. The
        // unread dot must also be showing.
        assertEquals("¥500", ((TextView) main.findViewById(R.id.my_account_text)).getText().toString());
        assertEquals("100", ((TextView) main.findViewById(R.id.my_vocher_text)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.noRead_notice).getVisibility());

        // The voucher entry is taken from inside the my_login_view header.
        main.findViewById(R.id.my_login_view).findViewById(R.id.my_vocher).performClick();
        assertEquals(MyCouponActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cityServiceAsksForACityUntilOneIsChosen() throws Exception {
        // An Area whose id is 0 is set as the current location. In that case the city-service cell
        // asks for a city.
        Area none = new Area();
        none.setId(0L);
        CurrentLocation.getInstance().setArea(none);
        MainActivity main = openMeTab();
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        // Cell 3 is the city-service entry. With no city set, it starts CityLocationActivity with
        // the "shopCity" extra holding the same string as its key.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Intent pickCity = shadowOf(main).getNextStartedActivity();
        assertEquals(CityLocationActivity.class.getName(), pickCity.getComponent().getClassName());
        assertEquals("shopCity", pickCity.getStringExtra("shopCity"));

        // handleIntent runs the area service's work on this thread, before AreaManager looks up
        // the city by name.
        Robolectric.buildIntentService(LocalAreaService.class, new Intent(LocalAreaService.ACTION_LOCAL_AREA)).create().handleIntent();
        CurrentLocation.getInstance().setArea(AreaManager.getInstance().findAreaByCode("北京市"));
        // The same cell now opens ShopListActivity, because a found city has been set.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertEquals(ShopListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
