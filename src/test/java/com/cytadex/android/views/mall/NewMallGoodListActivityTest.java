/*
 * Robolectric tests of the goods list screen, opened either as search results from an intent
 * carrying PRODUCT_SEARCH_EXTRA or as a category listing from a NavMenu extra. Each test starts
 * the stub server, builds the activity and waits until the recycler view's first row shows the
 * expected goods. It then works the price sort button, the price filter popup, the category picker
 * popup or a row's add-to-cart button. row reads an attached row's text and yields an empty string
 * while fewer rows are laid out, so waits that poll it don't fail before the list loads. Results
 * are checked on rows, toasts, the cart badge or the server's cart.
 */
package com.cytadex.android.views.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.db.ProductCategoryManager;
import com.cytadex.android.db.pojo.NavMenu;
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

/** Goods list and search results. */
@RunWith(RobolectricTestRunner.class)
public class NewMallGoodListActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void searchResultsSortByPriceAndAddAGoodToTheCart() throws Exception {
        // Login comes before the search because this test adds to the user's cart on the server.
        AppTestSupport.login();
        NewMallGoodListActivity list = search("坚果");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        // The gift box leads the results in the default order.
        AppTestSupport.idleUntil(() -> row(rows, 0).contains("每日坚果礼盒"));

        // the first tap on price sorts from the dearest, the second from the cheapest
        list.findViewById(R.id.mall_goodlist_btnprice).performClick();
        // After the first tap, dearest first, 夏威夷果 sits in the second row.
        AppTestSupport.idleUntil(() -> row(rows, 1).contains("夏威夷果"));
        list.findViewById(R.id.mall_goodlist_btnprice).performClick();
        // The second tap reverses the order, cheapest first, so 坚果酥饼干 leads.
        AppTestSupport.idleUntil(() -> row(rows, 0).contains("坚果酥饼干"));

        // a good without specs goes straight into the cart, and the cart badge counts it
        rows.getChildAt(0).findViewById(R.id.add_cart).performClick();
        // The badge belongs to the list screen; it must turn visible and read 1 once the server
        // has accepted the add.
        TextView badge = (TextView) list.findViewById(R.id.mall_gooddetail_catnum);
        AppTestSupport.idleUntil(() -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
    }

    @Test
    public void aGoodWithSpecsGoesIntoTheCartOnlyWithTheSpecPicked() throws Exception {
        AppTestSupport.login();
        NewMallGoodListActivity list = search("坚果");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        AppTestSupport.idleUntil(() -> row(rows, 0).contains("每日坚果礼盒"));
        // Row 0 is the gift box, which has specs, so add-to-cart opens MallGoodsNormsDialog
        // instead of adding at once.
        rows.getChildAt(0).findViewById(R.id.add_cart).performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MallGoodsNormsDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming with no spec picked is refused with a toast.
        AppTestSupport.clickText(dialog, "确定");
        assertEquals("请选择商品规格～", ShadowToast.getTextOfLatestToast());
        // Once 1000g is picked the same confirm adds the good, and the wait is on the success
        // toast because the add is asynchronous.
        AppTestSupport.clickText(dialog, "1000g");
        AppTestSupport.clickText(dialog, "确定");
        AppTestSupport.idleUntil(() -> "成功加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // The cart is read back from the server: the first seller's first line.
        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean added = ApiClient.getInstance().getCartService()
                .getCart().toBlocking().first().getModule().getCartBySellerList().get(0).getShoppingCartDtoList().get(0);
        // The line carries 1000g's spec id 20012, not the 500g spec.
        assertEquals(Integer.valueOf(20012), added.getProductSpecId());
    }

    @Test
    public void thePriceFilterRefusesAMaximumBelowTheMinimum() throws Exception {
        NewMallGoodListActivity list = search("坚果");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        AppTestSupport.idleUntil(() -> row(rows, 0).contains("每日坚果礼盒"));
        list.findViewById(R.id.mall_goodlist_btnfilter).performClick();
        // The filter is a PopupWindow rather than a dialog, so it is found as the application
        // shadow's latest popup.
        PopupWindow filter = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popup = filter.getContentView();
        EditText min = (EditText) popup.findViewById(R.id.search_minPrice);
        EditText max = (EditText) popup.findViewById(R.id.search_maxPrice);
        // A minimum of 50 above a maximum of 40 must be refused.
        min.setText("50");
        max.setText("40");
        AppTestSupport.clickText(popup, "确定");
        assertEquals("最高价格不能小于最低价格哦～", ShadowToast.getTextOfLatestToast());
        // The refused range leaves the popup open for correction.
        assertTrue(filter.isShowing());

        // a range the other way round lists what costs 40 to 50
        min.setText("40");
        max.setText("50");
        AppTestSupport.clickText(popup, "确定");
        // Only one good falls in 40 to 50, and an accepted range closes the popup.
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1 && row(rows, 0).contains("夏威夷果"));
        assertFalse(filter.isShowing());
    }

    @Test
    public void theCategoryPickerListsTheGoodsOfTheCategoryPicked() throws Exception {
        // the goods of a mall menu (坚果), as the mall tab opens them
        NavMenu nuts = new NavMenu();
        // Linked id 111 with name 坚果 selects the nut category, as a mall menu entry would.
        nuts.setLinkedId(111L);
        nuts.setLinkedName("坚果");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMallGoodListActivity.class);
        intent.putExtra("menu", nuts);
        // isShowScreen is passed as true here; the all-categories test below omits it.
        intent.putExtra("isShowScreen", true);
        NewMallGoodListActivity list = Robolectric.buildActivity(NewMallGoodListActivity.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        // the picker shows the category tree the screen loaded
        AppTestSupport.idleUntil(() -> row(rows, 0).contains("每日坚果礼盒") && ProductCategoryManager.getInstance().getFirstCategory() != null);
        list.findViewById(R.id.mall_goodlist_btntype).performClick();
        View picker = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Each level appears only after the previous click, so every click first waits for its
        // text: 数码家电 at the first level, then its child 耳机.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(picker).contains("数码家电"));
        AppTestSupport.clickText(picker, "数码家电");
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(picker).contains("耳机"));
        AppTestSupport.clickText(picker, "耳机");
        // Picking the leaf category reloads the list with its single good.
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1 && row(rows, 0).contains("无线蓝牙耳机"));
        // The category button's label becomes the picked category's name.
        assertEquals("耳机|", AppTestSupport.texts(list.findViewById(R.id.mall_goodlist_btntype)));
    }

    @Test
    public void clearedPricesNoLongerFilterTheNextSort() throws Exception {
        NewMallGoodListActivity list = search("坚果");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        AppTestSupport.idleUntil(() -> row(rows, 0).contains("每日坚果礼盒"));
        list.findViewById(R.id.mall_goodlist_btnfilter).performClick();
        View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.search_minPrice)).setText("40");
        ((EditText) popup.findViewById(R.id.search_maxPrice)).setText("50");
        AppTestSupport.clickText(popup, "确定");
        // The 40 to 50 range leaves one row, as in the refusal test.
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1);

        // both prices emptied again: every good, and a sort afterwards keeps them all
        list.findViewById(R.id.mall_goodlist_btnfilter).performClick();
        // The popup is fetched again rather than reusing the earlier reference.
        popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.search_minPrice)).setText("");
        ((EditText) popup.findViewById(R.id.search_maxPrice)).setText("");
        AppTestSupport.clickText(popup, "确定");
        // Emptied price fields lift the filter, so all 7 goods of the search return.
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 7);
        list.findViewById(R.id.mall_goodlist_btnprice).performClick();
        // A later price sort must reload without the cleared range: the dearest, the earbuds, lead
        // and the count stays 7.
        AppTestSupport.idleUntil(() -> row(rows, 0).contains("无线蓝牙耳机"));
        assertEquals(7, rows.getAdapter().getItemCount());
    }

    @Test
    public void theAllCategoriesEntryListsTheGoodsOfEveryCategory() throws Exception {
        NavMenu nuts = new NavMenu();
        nuts.setLinkedId(111L);
        nuts.setLinkedName("坚果");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMallGoodListActivity.class);
        intent.putExtra("menu", nuts);
        // Same nut menu as the picker test, but without isShowScreen.
        NewMallGoodListActivity list = Robolectric.buildActivity(NewMallGoodListActivity.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        AppTestSupport.idleUntil(() -> row(rows, 0).contains("每日坚果礼盒") && ProductCategoryManager.getInstance().getFirstCategory() != null);
        // The nut category's count is kept so the all-categories choice can be shown to widen the
        // list.
        int nutCount = rows.getAdapter().getItemCount();
        list.findViewById(R.id.mall_goodlist_btntype).performClick();
        View picker = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(picker).contains("全部分类"));
        // 全部分类 is the picker's all-categories entry.
        AppTestSupport.clickText(picker, "全部分类");
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 7);
        // Every category together gives 7 goods, more than the nut category alone.
        assertTrue(nutCount < 7);
        // The category button now reads the all-categories label.
        assertEquals("全部分类|", AppTestSupport.texts(list.findViewById(R.id.mall_goodlist_btntype)));
    }

    /** The search results screen as the search screen opens it. */
    private static NewMallGoodListActivity search(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMallGoodListActivity.class);
        // PRODUCT_SEARCH_EXTRA carries the keyword, as the search screen sends it.
        intent.putExtra("PRODUCT_SEARCH_EXTRA", keyword);
        return Robolectric.buildActivity(NewMallGoodListActivity.class, intent).setup().get();
    }

    private static String row(RecyclerView rows, int index) {
        // Only attached children are read, so an index beyond the laid-out rows gives empty text
        // rather than calling into a null child.
        return rows.getChildCount() <= index ? "" : AppTestSupport.texts(rows.getChildAt(index));
    }
}
