/*
 * Drives the cart tab of MainActivity end to end against StubServer with a signed-in user. Each
 * test seeds cart lines on the server with add, opens the tab through openTab, acts on rows
 * through row and on the footer through shown, then checks both the screen and serverLines, so the
 * server state and the fragment's cartItems have to agree. The fields main, cart and list are
 * filled by openTab and hold nothing before it runs. StubServer is started before each test and
 * stopped after it.
 */
package com.cytadex.android.activitys.cart;

import static com.cytadex.android.activitys.cart.NewShopCartActivityTest.add;
import static com.cytadex.android.activitys.cart.NewShopCartActivityTest.serverLines;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.views.MainActivity;
import com.cytadex.android.views.mall.MallOrderCarConfirmActivity;
import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean;
import com.cytadex.stubserver.StubServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart tab of MainActivity for a signed-in user: select, count, spec, delete, check out. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartFragmentTest {

    MainActivity main;
    ShopCartFragment cart;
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

    /**
     * Opens the cart tab and waits until it has exactly lines cart items and at least that many
     * rows on screen. The second wait matters because row reads a view holder, and a position the
     * RecyclerView has not laid out has none.
     */
    void openTab(final int lines) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_bar_btn_cart).performClick();
        // The fragment is found by scanning the fragment manager and is only taken once its view
        // exists, since list is read from that view right after.
        AppTestSupport.idleUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShopCartFragment && f.getView() != null) {
                    cart = (ShopCartFragment) f;
                }
            }
            return cart != null;
        });
        list = (RecyclerView) cart.getView().findViewById(R.id.recyclerview_shopcart);
        AppTestSupport.idleUntil(() -> cart.cartItems.size() == lines && list.getChildCount() >= lines);
    }

    /**
     * Finds a view inside the row at adapter position i; this only works for rows that openTab
     * waited for.
     */
    View row(int i, int id) {
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /**
     * Returns the joined texts of a footer view, for example "结算(1)|" on the checkout button when
     * one line is chosen.
     */
    String shown(int id) {
        return AppTestSupport.texts(cart.getView().findViewById(id));
    }

    @Test
    public void chosenLinesGoToOrderConfirmGroupedBySeller() throws Exception {
        add(2001, 20011, 2);
        add(2006, 20061, 1);
        openTab(2);
        assertTrue(AppTestSupport.texts(list).contains("无线蓝牙耳机"));

        // Choosing the first row alone gives a total of 118.00, and choosing all raises it to
        // 317.00, so the other line adds 199.00.
        row(0, R.id.rl_item_shotcart_good_select).performClick();
        assertEquals("结算(1)|", shown(R.id.tv_go_to_pay));
        assertTrue(shown(R.id.tv_total_price), shown(R.id.tv_total_price).contains("118.00"));
        cart.getView().findViewById(R.id.all_chekbox).performClick();
        assertEquals("结算(2)|", shown(R.id.tv_go_to_pay));
        assertTrue(shown(R.id.tv_total_price), shown(R.id.tv_total_price).contains("317.00"));

        cart.getView().findViewById(R.id.tv_go_to_pay).performClick();
        Intent next = AppTestSupport.started(main, MallOrderCarConfirmActivity.class);
        // The confirm screen gets the chosen lines grouped by seller: the two seeded lines land in
        // two groups, and the line in the second group keeps its count of 1.
        List<CartBySellerListBean> sellers = (List<CartBySellerListBean>) next.getSerializableExtra("ORDER_PRODUCT_EXTRA_CAR");
        assertEquals(2, sellers.size());
        assertEquals(1, sellers.get(1).getShoppingCartDtoList().get(0).getProductCount().intValue());
    }

    @Test
    public void countChangesAreSavedAndACountOverTheLimitIsRefused() throws Exception {
        add(2001, 20011, 2);
        openTab(1);

        // The minus button lowers the count from 2 to 1. The server and the row are each waited
        // for, so both must end up at 1.
        row(0, R.id.number_view_minus_rl).performClick();
        AppTestSupport.idleUntil(() -> serverLines().get(0).getProductCount() == 1);
        AppTestSupport.idleUntil(() -> "1|".equals(AppTestSupport.texts(row(0, R.id.tv_item_shotcart_goods_number))));

        // Tapping the count opens a dialog for typing a number. 6 is over the limit of 5 named in
        // the toast, so neither the server nor the row may move from 1.
        row(0, R.id.tv_item_shotcart_goods_number).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.number_view_number)).setText("6");
        dialog.findViewById(R.id.button_right).performClick();
        AppTestSupport.idleUntil(() -> "超出限购数量，最多可买5件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, serverLines().get(0).getProductCount().intValue());
        assertEquals("1|", AppTestSupport.texts(row(0, R.id.tv_item_shotcart_goods_number)));
    }

    @Test
    public void checkoutOverTheBuyLimitCorrectsTheCounts() throws Exception {
        // two of these earphones (two a user in all) wait in the cart when one is ordered
        add(2006, 20061, 2);
        // placeOrder uses one of the two allowed, so the cart's count of 2 is one over at
        // checkout.
        AppTestSupport.placeOrder(2006, 20061);
        openTab(1);

        cart.getView().findViewById(R.id.all_chekbox).performClick();
        cart.getView().findViewById(R.id.tv_go_to_pay).performClick();
        // Checkout stops at CheckBuyLimitDialog, which lists the one line over the limit.
        // Confirming the change sets the count to the 1 still allowed in both the row and on the
        // server, and closes the dialog.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckBuyLimitDialog);
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(limit.getWindow().getDecorView()).contains("以下1件商品超出购买数量"));
        limit.findViewById(R.id.btn_confirm_modify).performClick();

        AppTestSupport.idleUntil(() -> "1|".equals(AppTestSupport.texts(row(0, R.id.tv_item_shotcart_goods_number))));
        assertEquals(1, serverLines().get(0).getProductCount().intValue());
        assertFalse(limit.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已经超出该商品的社区限购数量"));
    }

    @Test
    public void specChangeAndDeleteInEditMode() throws Exception {
        add(2006, 20061, 1);
        // Product 2002 is added with spec id 0 and is the line that remains after the delete.
        add(2002, 0, 1);
        openTab(2);

        cart.getView().findViewById(R.id.txt_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The order of the two lines is not fixed here, so the earphone row is found by name, and
        // serverLines is read at the same index.
        int phones = "无线蓝牙耳机".equals(cart.cartItems.get(0).getProductName()) ? 0 : 1;
        row(phones, R.id.iv_item_shopcart_spec_zhankai).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        // In edit mode the spec arrow opens the spec dialog. Picking 白色 and confirming saves spec
        // 20062 on the server for that line and shows the new spec in its row.
        AppTestSupport.withText(spec.getWindow().getDecorView(), "白色").performClick();
        spec.findViewById(R.id.mallgoods_norms_dialog_confirmbtn).performClick();
        AppTestSupport.idleUntil(() -> serverLines().get(phones).getProductSpecId() == 20062);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(row(phones, R.id.tv_item_shopcart_good_spec)).equals("白色|"));
        assertFalse(spec.isShowing());

        row(phones, R.id.rl_item_shotcart_good_select).performClick();
        // Only the chosen earphone line is deleted, through the AlertDialog's positive button. One
        // line stays, with product 2002, and the checkout count drops to 0 because the only chosen
        // line is gone.
        cart.getView().findViewById(R.id.txt_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> serverLines().size() == 1 && cart.cartItems.size() == 1);
        assertEquals(2002, serverLines().get(0).getProductId().longValue());
        assertEquals("结算(0)|", shown(R.id.tv_go_to_pay));
    }
}
