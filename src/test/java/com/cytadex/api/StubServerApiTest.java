package com.cytadex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytadex.api.request.order.OrderRequest;
import com.cytadex.api.request.search.SearchShopGoodRequest;
import com.cytadex.api.response.Response;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderProduct;
import com.cytadex.domain.order.ShopOrderDetail;
import com.cytadex.domain.search.SearchGood;
import com.cytadex.domain.user.UserAddress;
import com.cytadex.stubserver.StubServer;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own services against the stand-in server: the seeded user 13800000000 / 123456, pay password 888888. */
@RunWith(RobolectricTestRunner.class)
public class StubServerApiTest {

    private final ApiClient api = ApiClient.getInstance();

    @Before
    public void setUp() throws Exception {
        AppPrefs.setApplication(RuntimeEnvironment.getApplication());
        StubServer.start();
    }

    @AfterClass
    public static void tearDown() {
        StubServer.stop();
    }

    private void login() {
        assertTrue(api.getAuthApi().login("13800000000", DeviceUtils.md5("123456")).toBlocking().single().success);
    }

    private int addToCart(long productId, int specId, int count) {
        ShopCarList item = new ShopCarList();
        item.productId = productId;
        item.productSpecId = specId;
        item.productCount = count;
        assertTrue(api.getCartService().addToCart(item).toBlocking().single().success);
        ShopCarBean cart = api.getCartService().getCart().toBlocking().single();
        for (ShopCarBean.CarBean.CartBySellerListBean seller : cart.getModule().getCartBySellerList()) {
            for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean line : seller.getShoppingCartDtoList()) {
                if (line.getProductId() == productId) {
                    return line.getId();
                }
            }
        }
        throw new AssertionError("not in the cart: " + productId);
    }

    @Test
    public void cartRoundTripAfterLogin() {
        login();
        int cartId = addToCart(2001L, 20011, 2);
        assertEquals(2, api.getCartService().getCartCount().toBlocking().single().result.intValue());
        assertTrue(api.getCartService().updateCount(cartId, 3).toBlocking().single().success);
        assertEquals(3, api.getCartService().getCartCount().toBlocking().single().result.intValue());
        // 60 of this spec are in stock
        assertFalse(api.getCartService().updateCount(cartId, 61).toBlocking().single().success);
        assertTrue(api.getCartService().deleteCarts(cartId + ",").toBlocking().single().success);
        assertEquals(0, api.getCartService().getCartCount().toBlocking().single().result.intValue());
    }

    @Test
    public void orderFromCartPaidFromBalance() {
        login();
        int cartId = addToCart(2002L, 0, 1);
        OrderProduct line = new OrderProduct();
        line.productId = 2002L;
        line.productCount = 1;
        line.shoppingCartId = cartId;
        ShopOrderDetail shop = new ShopOrderDetail();
        shop.shopId = 1001;
        shop.vouchers = 5;
        shop.orderProductDTOList = Collections.singletonList(line);
        OrderRequest request = new OrderRequest();
        request.receiverAddressId = 1;
        request.shopOrderDetailList = Collections.singletonList(shop);
        String no = api.getOrderService().createOrderRecord(request).toBlocking().single().result.uduiOrderNo;
        BigDecimal before = api.getPurseApi().getPurse().toBlocking().single().result.amount;

        assertTrue(api.getPaymentService().payByAlipay(no, 4, 0, DeviceUtils.md5("888888"), 0L).toBlocking().single().success);

        Order order = api.getOrderService().getOrderByNo(no).toBlocking().single().result;
        assertEquals("WAIT_SELLER_SEND_GOODS", order.state);
        // 39.90 + 5 vouchers' part in cash, less the 5 vouchers used, plus 8.00 freight under 99
        assertEquals(0, new BigDecimal("47.90").compareTo(order.totalPay));
        assertEquals(0, before.subtract(order.totalPay).compareTo(api.getPurseApi().getPurse().toBlocking().single().result.amount));
        assertEquals(0, api.getCartService().getCartCount().toBlocking().single().result.intValue());
    }

    @Test
    public void newDefaultAddressAndDeletingIt() {
        login();
        UserAddress address = new UserAddress();
        address.setReceiver("李四");
        address.setMobile("13700000000");
        address.setRegionId(2010101L);
        address.setStreet("银城中路8号");
        address.setIsDefault("1");
        assertTrue(api.getCookieApi().addAddress(address).toBlocking().single().success);

        List<UserAddress> list = api.getCookieApi().listAddresses().toBlocking().single().result;
        assertEquals("李四", list.get(0).getReceiver());
        assertEquals("1", list.get(0).getIsDefault());
        assertEquals("上海_上海市_浦东新区_陆家嘴街道", list.get(0).getRegionFullName());
        assertEquals("0", list.get(1).getIsDefault());

        assertTrue(api.getCookieApi().deleteAddress(list.get(0).getId()).toBlocking().single().success);
        list = api.getCookieApi().listAddresses().toBlocking().single().result;
        assertEquals(1, list.size());
        assertEquals("1", list.get(0).getIsDefault());
    }

    @Test
    public void searchPagesThroughTheHits() {
        SearchShopGoodRequest request = new SearchShopGoodRequest();
        request.searchStr = "坚果";
        request.sortType = "7";
        request.pageSize = 3;
        request.pageNo = 1;
        SearchGood first = api.getSearchApi().searchProductGroup(request.convertTo()).toBlocking().single().result;
        request.pageNo = 2;
        SearchGood second = api.getSearchApi().searchProductGroup(request.convertTo()).toBlocking().single().result;

        assertEquals(4, first.pageDto.totalCount.intValue());
        assertTrue(first.pageDto.hasNext);
        assertEquals("每日坚果礼盒", first.pageDto.module.get(0).prodName);
        assertEquals(1, second.pageDto.module.size());
        assertFalse(second.pageDto.hasNext);
    }

    @Test
    public void errorCodesTheAppBranchesOn() {
        String wrong = DeviceUtils.md5("wrong");
        assertEquals("11002", api.getAuthApi().login("13900000000", wrong).toBlocking().single().code);
        assertEquals("11002", api.getAuthApi().login("13900000000", wrong).toBlocking().single().code);
        assertEquals("11046", api.getAuthApi().login("13900000000", wrong).toBlocking().single().code);

        login();
        assertTrue(api.getAuthApi().logout().toBlocking().single().success);
        Response gone = api.getCartService().getCartCount().toBlocking().single();
        assertFalse(gone.success);
        assertEquals("11001", gone.code);

        login();
        int cartId = addToCart(2003L, 0, 1);
        OrderProduct line = new OrderProduct();
        line.productId = 2003L;
        line.productCount = 1;
        line.shoppingCartId = cartId;
        ShopOrderDetail shop = new ShopOrderDetail();
        shop.shopId = 1001;
        shop.orderProductDTOList = Collections.singletonList(line);
        OrderRequest request = new OrderRequest();
        request.receiverAddressId = 1;
        request.shopOrderDetailList = Collections.singletonList(shop);
        String no = api.getOrderService().createOrderRecord(request).toBlocking().single().result.uduiOrderNo;
        assertEquals("32060", api.getPaymentService().payByAlipay(no, 4, 0, wrong, 0L).toBlocking().single().code);
        assertEquals("32061", api.getPaymentService().payByAlipay(no, 4, 0, wrong, 0L).toBlocking().single().code);
        assertEquals("WAIT_BUYER_PAY", api.getOrderService().getOrderByNo(no).toBlocking().single().result.state);
    }
}
