/*
 * Tests the dialogs that stand between the cart and an order. Helpers fill the stub server's cart
 * through the API, check out from the cart screen and open the order page from the Intent
 * check-out started. They then submit the page, wait for a given dialog class to show, and read
 * back the placed order. Three tests go through the screens: a flash-sale group over its limit,
 * goods that cannot reach the address, and an image code left empty. Two tests build a
 * CheckBuyLimitDialog by hand from a ShoppingCartCheckDto to check row reuse and a confirm blocked
 * by an earlier group still over its limit.
 */
package com.cytadex.android.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytadex.android.AppTestSupport;
import com.cytadex.android.R;
import com.cytadex.android.activitys.cart.NewShopCartActivity;
import com.cytadex.android.activitys.order.OrderPayActivity;
import com.cytadex.android.views.mall.MallOrderCarConfirmActivity;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.ShoppingCartCheckDto;
import com.cytadex.domain.order.ShoppingCartStock;
import com.cytadex.domain.user.UserAddress;
import com.cytadex.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The checks on the way from the cart to an order, each a shared dialog: buy limits of an activity group, goods the address cannot get, an empty image code (MallOrderCarConfirmActivityTest covers the rest). */
@RunWith(RobolectricTestRunner.class)
public class OrderCheckDialogsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        // Runs queued main-looper work while the stub server still answers, before stopping it.
        shadowOf(Looper.getMainLooper()).idle();
        StubServer.stop();
    }

    /**
     * Adds count units of a product and spec to the logged-in cart through the API and blocks for
     * the answer. The cart screen opened next therefore already holds them.
     */
    private static void add(long productId, int specId, int count) {
        ShopCarList item = new ShopCarList();
        item.productId = productId;
        item.productSpecId = specId;
        item.productCount = count;
        ApiClient.getInstance().getCartService().addToCart(item).toBlocking().first();
    }

    /**
     * Walks every seller's lines in the server's cart and returns the first with the product id,
     * or null if none has it.
     */
    private static ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean line(long productId) {
        for (ShopCarBean.CarBean.CartBySellerListBean seller : ApiClient.getInstance().getCartService().getCart().toBlocking().first().getModule().getCartBySellerList()) {
            for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean line : seller.getShoppingCartDtoList()) {
                if (line.getProductId() == productId) {
                    return line;
                }
            }
        }
        return null;
    }

    /**
     * Reads the count from the server's cart, so a change the dialog made shows here only once it
     * is saved.
     */
    private static int countOnServer(long productId) {
        return line(productId).getProductCount();
    }

    /** The cart's check-out once its lines show, whose answer is the dialog shown or the order page started. */
    private static NewShopCartActivity checkOut() throws Exception {
        NewShopCartActivity cart = Robolectric.buildActivity(NewShopCartActivity.class).setup().get();
        // The first cart row appearing means the cart has loaded. The select-all box is then
        // ticked, so check-out takes the lines together.
        AppTestSupport.idleUntil(() -> cart.findViewById(R.id.rl_item_shotcart_good_select) != null);
        AppTestSupport.idleUntilAttached(() -> cart.findViewById(R.id.tv_go_to_pay));
        cart.findViewById(R.id.all_chekbox).performClick();
        // Check-out answers asynchronously, and callers wait for either a dialog or a started
        // order page.
        cart.findViewById(R.id.tv_go_to_pay).performClick();
        return cart;
    }

    private static String shown(Dialog dialog) {
        return AppTestSupport.texts(dialog.getWindow().getDecorView());
    }

    /** The order page the cart's check-out opens, with the goods of the cart. */
    private static MallOrderCarConfirmActivity orderPage() throws Exception {
        Intent toOrder = AppTestSupport.started(checkOut(), MallOrderCarConfirmActivity.class);
        MallOrderCarConfirmActivity order = Robolectric.buildActivity(MallOrderCarConfirmActivity.class, toOrder).setup().get();
        // A filled address line marks the order page as loaded with its address.
        AppTestSupport.idleUntil(() -> ((TextView) order.findViewById(R.id.mall_confirmorder_adress)).length() > 0);
        AppTestSupport.idleUntilAttached(() -> order.findViewById(R.id.mall_confirmorder_confirmbtn));
        return order;
    }

    /**
     * Submits the order page and waits until the latest dialog is of the expected class and
     * showing, then until its window is attached so callers can click inside it. A dialog of any
     * other class keeps the wait going.
     */
    private static Dialog submit(MallOrderCarConfirmActivity order, Class<? extends Dialog> answer) throws Exception {
        order.findViewById(R.id.mall_confirmorder_confirmbtn).performClick();
        AppTestSupport.idleUntil(() -> answer.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        AppTestSupport.idleUntilAttached(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Takes the Intent the order page started for the pay page and reads the order under its
     * ORDER_NO_EXTRA from the server.
     */
    private static Order ordered(MallOrderCarConfirmActivity order) throws Exception {
        Intent pay = AppTestSupport.started(order, OrderPayActivity.class);
        return ApiClient.getInstance().getOrderService().getOrderByNo(pay.getStringExtra("ORDER_NO_EXTRA")).toBlocking().first().result;
    }

    @Test
    public void anActivityGroupOverItsLimitMustBeCutBeforeCheckingOut() throws Exception {
        // the flash sale (limit 2 together) holds 3 of this biscuit
        add(2004, 0, 3);
        // Three units in a group limited to two: the dialog reads as one item limited to two in
        // total, with three current.
        NewShopCartActivity cart = checkOut();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckBuyLimitDialog);
        Dialog limit = ShadowDialog.getLatestDialog();
        AppTestSupport.idleUntilAttached(() -> limit.findViewById(R.id.number_view_minus_rl));
        assertTrue(shown(limit), shown(limit).contains("以下1件商品共限买2件|当前件:3,请修改数量|"));

        // Confirming while still over the limit keeps the dialog open with a toast.
        limit.findViewById(R.id.btn_confirm_modify).performClick();
        assertEquals("请继续修改", ShadowToast.getTextOfLatestToast());
        assertTrue(limit.isShowing());

        // One tap of minus takes the count from 3 to 2, within the limit.
        limit.findViewById(R.id.number_view_minus_rl).performClick();
        // the group rows are drawn again in the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertTrue(shown(limit), shown(limit).contains("当前件:2,可正常购买|"));
        // Confirming now lets check-out go on to the order page, and the cut count is saved on the
        // server.
        limit.findViewById(R.id.btn_confirm_modify).performClick();
        AppTestSupport.started(cart, MallOrderCarConfirmActivity.class);
        assertEquals(2, countOnServer(2004));
    }

    @Test
    public void goodsThatCannotReachTheAddressAreLeftOutOfTheOrder() throws Exception {
        // A default address is added first, so the order page opens with it.
        UserAddress shenzhen = new UserAddress();
        shenzhen.setReceiver("李四");
        shenzhen.setMobile(AppTestSupport.PHONE);
        shenzhen.setRegionId(30201L);
        shenzhen.setStreet("科技园1号");
        shenzhen.setIsDefault("1");
        ApiClient.getInstance().getCookieApi().addAddress(shenzhen).toBlocking().first();
        // the cold-brew tea is not delivered to Guangdong, the gift box is
        add(2005, 0, 1);
        add(2001, 20011, 1);

        MallOrderCarConfirmActivity order = orderPage();
        // Submitting answers with the area dialog, which lists the tea but not the gift box.
        Dialog area = submit(order, CheckProductAreaDialog.class);
        assertTrue(shown(area), shown(area).contains("冷泡乌龙茶"));
        assertFalse(shown(area), shown(area).contains("每日坚果礼盒"));
        // Removing the listed goods closes the dialog, and the order is then submitted again
        // without them.
        area.findViewById(R.id.check_product_removegood).performClick();
        assertFalse(area.isShowing());
        order.findViewById(R.id.mall_confirmorder_confirmbtn).performClick();
        Order placed = ordered(order);
        // Only the gift box is left in the placed order.
        assertEquals(1, placed.orderItemList.size());
        assertEquals(Long.valueOf(2001), placed.orderItemList.get(0).productId);
    }

    @Test
    public void anEmptyImageCodeIsRefusedAndTheDialogStays() throws Exception {
        // Three earlier orders are placed first. With them, the order page's submit answers with
        // the image-code dialog.
        for (int i = 0; i < 3; i++) {
            AppTestSupport.placeOrder(2002, null);
        }
        add(2001, 20011, 1);
        MallOrderCarConfirmActivity order = orderPage();

        Dialog code = submit(order, GetImageCodeDialog.class);
        // The wait lets the image load before confirming with the code field still empty.
        AppTestSupport.idleUntil(() -> ((GetImageCodeDialog) code).codeBitmap != null);
        code.findViewById(R.id.button_confirm).performClick();
        // An empty code is refused with a toast, and the dialog stays for another try.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isShowing());
    }

    /**
     * Builds one activity group holding a single stock line. Both take count as the units in the
     * cart and limit as their inventory, so group(3, 2) is three against a limit of two.
     */
    private static ShoppingCartCheckDto.ShoppingCartActivityCheckDto group(int count, int limit) {
        ShoppingCartStock stock = new ShoppingCartStock();
        stock.setProductCount(count);
        stock.setInventory(limit);
        ShoppingCartCheckDto.ShoppingCartActivityCheckDto group = new ShoppingCartCheckDto.ShoppingCartActivityCheckDto();
        group.activityProductCount = count;
        group.inventory = limit;
        group.shoppingCartStockDtoLists = Arrays.asList(stock);
        return group;
    }

    @Test
    public void aReusedRowOfGoodsWithoutVouchersOrSpecShowsNone() throws Exception {
        // These are two separate stock lines: the first has 5 vouchers and a spec name, the second
        // no vouchers and no spec name.
        ShoppingCartStock withVouchers = group(3, 2).shoppingCartStockDtoLists.get(0);
        withVouchers.setVouchers(5);
        withVouchers.setProductSpecName("500g");
        ShoppingCartStock without = group(3, 2).shoppingCartStockDtoLists.get(0);
        without.setVouchers(0);
        ShoppingCartCheckDto check = new ShoppingCartCheckDto();
        check.singleLimitList = Arrays.asList(withVouchers, without);
        // One group holds both lines, the same two objects the single list holds.
        ShoppingCartCheckDto.ShoppingCartActivityCheckDto both = group(6, 4);
        both.shoppingCartStockDtoLists = Arrays.asList(withVouchers, without);
        check.multiLimitList = Arrays.asList(both);
        CheckBuyLimitDialog limit = new CheckBuyLimitDialog(Robolectric.buildActivity(Activity.class).setup().get(), check);
        limit.show();
        // the group's rows follow its header row, and are handed on as the single list's are
        ExpandableListView groups = (ExpandableListView) limit.findViewById(R.id.elv_activity_goods_limit);
        AppTestSupport.idleUntilAttached(() -> groups.getChildAt(1));
        // Child 1 of the list is the first goods row under the group's header.
        View groupRow = groups.getChildAt(1);
        assertTrue(AppTestSupport.texts(groupRow), AppTestSupport.texts(groupRow).contains("+5优券"));
        // Binding the second goods into the first goods' row, as the adapter does when a row is
        // reused, must clear both the voucher text and the spec name.
        limit.multiAdapter.getChildView(0, 1, false, groupRow, groups);
        assertFalse(AppTestSupport.texts(groupRow), AppTestSupport.texts(groupRow).contains("优券"));
        assertFalse(AppTestSupport.texts(groupRow), AppTestSupport.texts(groupRow).contains("500g"));

        ListView single = (ListView) limit.findViewById(R.id.lv_single_goods_limit);
        // row 0 of the list is its header
        AppTestSupport.idleUntilAttached(() -> single.getChildAt(1));
        // List position 1 is adapter position 0, the first goods, since the header takes position
        // 0.
        View row = single.getChildAt(1);
        assertTrue(AppTestSupport.texts(row), AppTestSupport.texts(row).contains("+5优券"));

        // the list hands the first goods' row to the second, as it does on scrolling
        limit.singleAdapter.getView(1, row, single);
        // Adapter position 1 is the second goods, and its zero vouchers must leave no voucher text
        // in the reused row.
        assertFalse(AppTestSupport.texts(row), AppTestSupport.texts(row).contains("优券"));
    }

    @Test
    public void aGroupStillOverItsLimitStopsTheConfirmWhenALaterGroupIsCut() throws Exception {
        // There are two groups, each three against a limit of two, and only the second is cut.
        ShoppingCartCheckDto check = new ShoppingCartCheckDto();
        check.multiLimitList = Arrays.asList(group(3, 2), group(3, 2));
        CheckBuyLimitDialog limit = new CheckBuyLimitDialog(Robolectric.buildActivity(Activity.class).setup().get(), check);
        List<Object> confirmed = new ArrayList<>();
        // Each confirmed result is collected, so an empty list shows the callback never ran.
        limit.setCallback(confirmed::add);
        limit.show();
        ExpandableListView groups = (ExpandableListView) limit.findViewById(R.id.elv_activity_goods_limit);
        // the second group's row (flat position 3) comes down to its limit, the first stays over it
        AppTestSupport.idleUntilAttached(() -> limit.findViewById(R.id.number_view_minus_rl));
        // With both groups expanded, the flat positions run as follows: the first header at 0, its
        // goods at 1, the second header at 2 and its goods at 3. getChildAt counts from the first
        // visible row, so position 3 is offset by getFirstVisiblePosition.
        groups.setSelection(3);
        AppTestSupport.idleUntilAttached(() -> groups.getChildAt(3 - groups.getFirstVisiblePosition()));
        groups.getChildAt(3 - groups.getFirstVisiblePosition()).findViewById(R.id.number_view_minus_rl).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // The dialog now shows the second group at 2, within its limit.
        assertTrue(shown(limit), shown(limit).contains("当前件:2,可正常购买|"));

        // The first group still holds 3 against a limit of 2, so confirm is refused and the
        // callback is not called.
        limit.findViewById(R.id.btn_confirm_modify).performClick();
        assertEquals("请继续修改", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmed.isEmpty());
    }
}
