/*
 * Exercises the cart screen for the seeded, logged-in user against StubServer. Each test seeds
 * lines through the app's own cart API with add, opens NewShopCartActivity and waits until its
 * allItems and laid-out rows match. It then clicks rows, footer and dialogs, and checks both the
 * screen and the server's cart through serverLines. Checkout tests read the seller-grouped lines
 * handed to MallOrderCarConfirmActivity under ORDER_PRODUCT_EXTRA_CAR. Three tests build a
 * separate flat ShopCartAdapter over the same allItems and call its getView directly.
 */
package com.cytadex.android.activitys.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.adapter.cart.ShopCartAdapter;
import com.cytadex.android.views.mall.MallOrderCarConfirmActivity;
import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart screen that the mall screens open (no extras), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewShopCartActivityTest {

    /**
     * Set by open and read by row and shown; the test that builds the screen itself sets only cart
     * and uses neither helper.
     */
    NewShopCartActivity cart;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Puts a line in the seeded user's cart through the app's own cart endpoint. */
    static void add(long productId, int specId, int count) {
        ShopCarList item = new ShopCarList();
        item.productId = productId;
        item.productSpecId = specId;
        item.productCount = count;
        // Blocks on the first reply and discards it, so a refused add shows up only later as a
        // line missing from the cart.
        ApiClient.getInstance().getCartService().addToCart(item).toBlocking().first();
    }

    /** The cart's lines as the server holds them, sellers in order. */
    static List<ShoppingCartDtoListBean> serverLines() {
        ShopCarBean cart = ApiClient.getInstance().getCartService().getCart().toBlocking().first();
        List<ShoppingCartDtoListBean> lines = new ArrayList<>();
        // Flattening seller by seller keeps the server's order, so index 0 is the first seller's
        // first line.
        for (CartBySellerListBean seller : cart.getModule().getCartBySellerList()) {
            lines.addAll(seller.getShoppingCartDtoList());
        }
        return lines;
    }

    void open(final int lines) throws Exception {
        cart = Robolectric.buildActivity(NewShopCartActivity.class).setup().get();
        list = (RecyclerView) cart.findViewById(R.id.recyclerview_shopcart);
        // The wait also checks the child count because row looks rows up with
        // findViewHolderForAdapterPosition, which returns null for a position that is not yet
        // bound.
        AppTestSupport.idleUntil(() -> cart.allItems.size() == lines && list.getChildCount() >= lines);
    }

    View row(int i, int id) {
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /**
     * Expected values carry the trailing bar that AppTestSupport.texts leaves, as in 结算(1)|.
     */
    String shown(int id) {
        return AppTestSupport.texts(cart.findViewById(id));
    }

    @Test
    public void chosenLinesGoToOrderConfirmGroupedBySeller() throws Exception {
        add(2001, 20011, 2);
        add(2006, 20061, 1);
        open(2);
        assertTrue(AppTestSupport.texts(list).contains("每日坚果礼盒"));

        // Selecting the first line alone shows one item at 118.00. The all checkbox then adds the
        // second line for 317.00, so that line contributes 199.00.
        row(0, R.id.rl_item_shotcart_good_select).performClick();
        assertEquals("结算(1)|", shown(R.id.tv_go_to_pay));
        assertTrue(shown(R.id.pv_total_price), shown(R.id.pv_total_price).contains("118.00"));
        cart.findViewById(R.id.all_chekbox).performClick();
        assertEquals("结算(2)|", shown(R.id.tv_go_to_pay));
        assertTrue(shown(R.id.pv_total_price), shown(R.id.pv_total_price).contains("317.00"));

        cart.findViewById(R.id.tv_go_to_pay).performClick();
        Intent next = AppTestSupport.started(cart, MallOrderCarConfirmActivity.class);
        List<CartBySellerListBean> sellers = (List<CartBySellerListBean>) next.getSerializableExtra("ORDER_PRODUCT_EXTRA_CAR");
        assertEquals(2, sellers.size());
        // The line added with a count of 2 comes first, under the first of the two sellers.
        assertEquals(2, sellers.get(0).getShoppingCartDtoList().get(0).getProductCount().intValue());
    }

    @Test
    public void countChangesAreSavedAndACountOverTheLimitIsRefused() throws Exception {
        add(2001, 20011, 2);
        open(1);

        // The server update and the redrawn count arrive asynchronously, so the test waits on
        // both.
        row(0, R.id.number_view_add_rl).performClick();
        AppTestSupport.idleUntil(() -> serverLines().get(0).getProductCount() == 3);
        AppTestSupport.idleUntil(() -> "3|".equals(AppTestSupport.texts(row(0, R.id.tv_item_shotcart_goods_number))));

        // Typing 9 in the count dialog goes past the limit of 5 named in the toast. The refusal
        // leaves 3 both on the server and on the row.
        row(0, R.id.tv_item_shotcart_goods_number).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.number_view_number)).setText("9");
        dialog.findViewById(R.id.button_right).performClick();
        AppTestSupport.idleUntil(() -> "超出限购数量，最多可买5件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, serverLines().get(0).getProductCount().intValue());
        assertEquals("3|", AppTestSupport.texts(row(0, R.id.tv_item_shotcart_goods_number)));
    }

    @Test
    public void checkoutOverTheBuyLimitCorrectsTheCountsFirst() throws Exception {
        // two of these earphones (two a user in all) wait in the cart when one is ordered
        add(2006, 20061, 2);
        // One of the two allowed is already ordered, so checking out the two in the cart raises
        // CheckBuyLimitDialog. Confirming its change sets the line to 2 minus 1, that is 1, on the
        // server and in the order.
        AppTestSupport.placeOrder(2006, 20061);
        open(1);

        cart.findViewById(R.id.all_chekbox).performClick();
        cart.findViewById(R.id.tv_go_to_pay).performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckBuyLimitDialog);
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(limit.getWindow().getDecorView()).contains("以下1件商品超出购买数量"));
        limit.findViewById(R.id.btn_confirm_modify).performClick();

        Intent next = AppTestSupport.started(cart, MallOrderCarConfirmActivity.class);
        assertEquals(1, serverLines().get(0).getProductCount().intValue());
        List<CartBySellerListBean> sellers = (List<CartBySellerListBean>) next.getSerializableExtra("ORDER_PRODUCT_EXTRA_CAR");
        assertEquals(1, sellers.get(0).getShoppingCartDtoList().get(0).getProductCount().intValue());
    }

    @Test
    public void linesCutToNoneAtCheckoutLeaveTheOrderForEverySeller() throws Exception {
        // the earphones (two a user in all) are bought up; the flash sale biscuit (limit 2) is cut to none
        add(2006, 20061, 1);
        add(2004, 0, 3);
        add(2002, 0, 1);
        AppTestSupport.placeOrder(2006, 20061);
        AppTestSupport.placeOrder(2006, 20061);
        // three rows are more than the screen shows
        cart = Robolectric.buildActivity(NewShopCartActivity.class).setup().get();
        // open is not used here because it waits for as many attached children as there are lines,
        // and the three rows do not all fit on the screen. The test waits on allItems and the
        // attached pay button instead.
        AppTestSupport.idleUntil(() -> cart.allItems.size() == 3);
        AppTestSupport.idleUntilAttached(() -> cart.findViewById(R.id.tv_go_to_pay));

        cart.findViewById(R.id.all_chekbox).performClick();
        cart.findViewById(R.id.tv_go_to_pay).performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckBuyLimitDialog);
        Dialog limit = ShadowDialog.getLatestDialog();
        // Each pass waits for the minus control to be attached again, since the dialog's rows may
        // redraw after a click, then idles so the click's work finishes before the next one.
        for (int i = 0; i < 3; i++) {
            AppTestSupport.idleUntilAttached(() -> limit.findViewById(R.id.number_view_minus_rl));
            limit.findViewById(R.id.number_view_minus_rl).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        limit.findViewById(R.id.btn_confirm_modify).performClick();

        Intent next = AppTestSupport.started(cart, MallOrderCarConfirmActivity.class);
        List<CartBySellerListBean> sellers = (List<CartBySellerListBean>) next.getSerializableExtra("ORDER_PRODUCT_EXTRA_CAR");
        // Only the 2002 line is left, so lines cut to zero are dropped and the order holds one
        // seller.
        assertEquals(1, sellers.size());
        assertEquals(1, sellers.get(0).getShoppingCartDtoList().size());
        assertEquals(2002, sellers.get(0).getShoppingCartDtoList().get(0).getProductId().longValue());
    }

    @Test
    public void theFlatCartListHandsTheTappedRowsViewsToItsListeners() throws Exception {
        add(2001, 20011, 1);
        add(2006, 20061, 1);
        open(2);
        // The flat adapter shares cart.allItems, and getView with a null row inflates a fresh one.
        ShopCartAdapter flat = new ShopCartAdapter(cart, cart.allItems);
        View first = flat.getView(0, null, list);
        flat.getView(1, null, list);
        // One-element arrays let the lambdas store results, since a lambda may capture only
        // effectively final locals.
        TextView[] picked = new TextView[2];
        // The listeners are set after the rows are built, and the clicks below still reach them.
        flat.setSpecExpandListener((position, spec) -> picked[0] = spec);
        flat.setQuantityChangeListener((position, line, quantity, isAdd, count) -> picked[1] = count);
        flat.setEditMode(true);

        first.findViewById(R.id.ll_item_shopcart_spec_edit_zone).performClick();
        assertSame(first.findViewById(R.id.tv_item_shopcart_good_spec), picked[0]);
        picked[0] = null;
        // The expand icon hands over the same spec TextView as the edit zone does.
        first.findViewById(R.id.iv_item_shopcart_spec_zhankai).performClick();
        assertSame(first.findViewById(R.id.tv_item_shopcart_good_spec), picked[0]);
        first.findViewById(R.id.number_view_add_rl).performClick();
        assertSame(first.findViewById(R.id.tv_item_shotcart_goods_number), picked[1]);
    }

    @Test
    public void theFlatCartListRaisesACountToTheLastUnitInStock() throws Exception {
        // 80 of these nuts are in stock, and no buy limit holds
        add(2003, 0, 79);
        open(1);
        ShopCartAdapter flat = new ShopCartAdapter(cart, cart.allItems);
        View row = flat.getView(0, null, list);
        int[] asked = new int[1];
        flat.setQuantityChangeListener((position, line, quantity, isAdd, count) -> asked[0] = quantity);

        row.findViewById(R.id.number_view_add_rl).performClick();
        // With 79 in the cart and 80 in stock, one add asks for 79 plus 1, that is 80, the last
        // unit.
        assertEquals(80, asked[0]);
    }

    @Test
    public void aReusedFlatCartRowOfGoodsWithoutVouchersShowsNoVouchers() throws Exception {
        add(2001, 20011, 1);
        add(2006, 20061, 1);
        open(2);
        // Only the second line loses its vouchers, so the first row starts by showing the +10
        // voucher text.
        cart.allItems.get(1).setVouchers(0);
        ShopCartAdapter flat = new ShopCartAdapter(cart, cart.allItems);
        View row = flat.getView(0, null, list);
        assertTrue(AppTestSupport.texts(row), AppTestSupport.texts(row).contains("+10优券"));

        // the list hands the first line's row to the second, as it does on scrolling
        flat.getView(1, row, list);
        // Passing the first row as the reused view for position 1 has to drop the voucher text
        // that row showed.
        assertFalse(AppTestSupport.texts(row), AppTestSupport.texts(row).contains("优券"));
    }

    @Test
    public void specChangeAndDeleteInEditMode() throws Exception {
        add(2001, 20011, 1);
        add(2002, 0, 1);
        open(2);

        // The edit button switches the rows to edit mode, and idling lets the list redraw before
        // the spec icon on row 0 is tapped.
        cart.findViewById(R.id.txt_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(0, R.id.iv_item_shopcart_spec_zhankai).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        AppTestSupport.withText(spec.getWindow().getDecorView(), "1000g").performClick();
        spec.findViewById(R.id.mallgoods_norms_dialog_confirmbtn).performClick();
        // Picking 1000g moves the line from spec 20011 to 20012 on the server, and the row then
        // shows 1000g.
        AppTestSupport.idleUntil(() -> serverLines().get(0).getProductSpecId() == 20012);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(row(0, R.id.tv_item_shopcart_good_spec)).equals("1000g|"));
        assertFalse(spec.isShowing());

        // Row 1, the 2002 line, is selected and then deleted through the dialog's positive button.
        // The wait covers both the server and the screen.
        row(1, R.id.rl_item_shotcart_good_select).performClick();
        cart.findViewById(R.id.txt_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> serverLines().size() == 1 && cart.allItems.size() == 1);
        assertEquals(2001, serverLines().get(0).getProductId().longValue());
        // No line stays chosen for payment once the selected one is deleted.
        assertEquals("结算(0)|", shown(R.id.tv_go_to_pay));
    }
}
