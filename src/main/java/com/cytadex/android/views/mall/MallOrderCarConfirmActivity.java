/*
 * Order confirmation screen for a multi-seller cart. It takes seller groups of cart items from the
 * launching Intent, keeps only groups that have items, fills MallOrderCarListviewAdapter with them
 * and requests the user's address list. A confirm click runs validateCart, which starts either a
 * buy-limit check over the joined cart IDs or, when no item has an ID, an area-limit check built
 * by buildCheckAreaProduct. Subscriber classes that receive this activity handle the answers. The
 * image-code dialog created on the same click leads to onCodeEntered and then submitOrder, which
 * posts one ShopOrderDetail per seller using the per-seller vouchers stored by updateTotals. Every
 * request runs on the IO scheduler and delivers its result on the main thread.
 */
package com.cytadex.android.views.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.order.mallorder.view.MineOrdersActivity;
import com.cytadex.android.adapter.mall.MallOrderCarListviewAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.event.AddressHolder;
import com.cytadex.android.views.my.ChooseShippingAddressAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.android.widget.dialog.CheckProductAreaDialog;
import com.cytadex.android.widget.dialog.GetImageCodeDialog;
import com.cytadex.android.widget.listview.LinearLayoutForListView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;
import com.cytadex.api.request.order.OrderRequest;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.order.CheckAreaProduct;
import com.cytadex.domain.order.OrderProduct;
import com.cytadex.domain.order.ProductAreaLimit;
import com.cytadex.domain.order.ShopOrderDetail;
import com.cytadex.domain.user.PurseInfo;
import com.cytadex.domain.user.UserAddress;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class MallOrderCarConfirmActivity extends UDuiActivity implements MallOrderCarListviewAdapter.TotalsListener, CheckProductAreaDialog.OnProductActionListener, GetImageCodeDialog.ImageCodeListener {
    /**
     * Intent key for a serialized ArrayList of seller groups; onCreate closes the screen when it
     * is missing or empty.
     */
    public static final String ORDER_PRODUCT_EXTRA_CAR = "ORDER_PRODUCT_EXTRA_CAR";
    /**
     * Intent key for an int read into orderType, 0 when the extra is absent.
     */
    public static final String ORDER_TYPE_EXTRA = "ORDER_TYPE_EXTRA";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mall_confirmorder_uname)
    TextView mallConfirmorderUname;
    @BindView(R.id.mall_confirmorder_utelphone)
    TextView mallConfirmorderUtelphone;
    @BindView(R.id.mall_confirmorder_adress)
    TextView mallConfirmorderAdress;
    @BindView(R.id.mall_confirmorder_emptyadressbtn)
    RelativeLayout emptyadressbtn;
    @BindView(R.id.mall_confirmorder_selectadress)
    RelativeLayout mallConfirmorderSelectadress;
    @BindView(R.id.mall_confirmorder_bottom_totalpay)
    PriceView mallConfirmorderBottomTotalpay;
    @BindView(R.id.order_form_list_view)
    LinearLayoutForListView listView;
    @BindView(R.id.mall_confirmorder_confirmbtn)
    TextView mallConfirmorderConfirmbtn;

    PurseInfo purseInfo;

    /**
     * Sent as userAddressId in the area check and as receiverAddressId in the order request; this
     * class only reads it, so it stays null until code outside these methods assigns it.
     */
    public Integer addressId;
    /**
     * Per-seller voucher amounts copied in updateTotals; submitOrder reads it by the same index as
     * adapter.getItems(), so its order must follow the adapter's seller order.
     */
    private ArrayList<Integer> voucherList;
    private ArrayList<String> buyerMessages;
    private BigDecimal totalPrice;
    int status;

    /**
     * Rebuilt on each buildCheckAreaProduct call with one Product per cart item, in the same order
     * as the ProductAreaLimit list sent to the server.
     */
    List<Product> productList;
    /**
     * Seller groups from the Intent that have at least one item; buildCartIds and validateCart
     * read it, while onRemoveGoodClick gives the adapter a new list without updating this field.
     */
    private ArrayList<ShopCarBean.CarBean.CartBySellerListBean> sellerCartList;
    MallOrderCarListviewAdapter adapter;
    private int orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_car_confirm);
        // Registered before the empty-Intent check, so the early finish below still pairs with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        titleBar.setOnBackClickListener(new FinishOnClickListener(this));
        orderType = getIntent().getIntExtra(ORDER_TYPE_EXTRA, 0);

        sellerCartList = new ArrayList<>();
        new ArrayList<>();
        // Unchecked cast: an extra of any other Serializable type fails here with a
        // ClassCastException.
        ArrayList<ShopCarBean.CarBean.CartBySellerListBean> orderProducts = (ArrayList<ShopCarBean.CarBean.CartBySellerListBean>) getIntent().getSerializableExtra(ORDER_PRODUCT_EXTRA_CAR);
        if (orderProducts == null || orderProducts.size() <= 0) {
            ToastUtils.showShort(getApplicationContext(), "未获取到购买商品");
            finish();
            return;
        }
        // Filters out empty sellers, e.g. groups holding 2, 0 and 1 items leave two groups in
        // sellerCartList.
        for (ShopCarBean.CarBean.CartBySellerListBean vendorProductsEntity : orderProducts) {
            if (vendorProductsEntity.getShoppingCartDtoList().size() > 0) {
                sellerCartList.add(vendorProductsEntity);
            }
        }
        // initAdapter only fills the adapter; in this class the adapter is attached to listView
        // only in onRemoveGoodClick.
        initAdapter();
        loadOrderInfo();
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected boolean isBundingPhoneAuth() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a tracking event with the tracker's current environment code each time the
        // screen resumes.
        StatisticsTracker.getInstance(this).trackEvent("T002", StatisticsTracker.getInstance(this).getEvnCode(), null, false);
    }

    /**
     * Puts a comma before every cart item ID, e.g. IDs 3 and 7 give ",3,7"; sellers with no items
     * add nothing, and an empty list gives an empty string.
     */
    private String buildCartIds() {
        StringBuilder result = new StringBuilder();
        int vendorProductsSize = sellerCartList.size();
        for (int i = 0; i < vendorProductsSize; i++) {
            ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> orderProduct = sellerCartList.get(i).getShoppingCartDtoList();
            int orderProductSize = orderProduct.size();
            if (orderProductSize > 0)
                for (int j = 0; j < orderProductSize; j++) {
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean orderProductEntity = orderProduct.get(j);
                    result.append(",").append(orderProductEntity.getId());
                }
        }
        return result.toString();
    }

    private void loadOrderInfo() {
        // Offline, only a toast is shown and no address request is made.
        if (!AppUtils.isNetworkAvailable(getApplicationContext(), false)) {
            ToastUtils.showReplacing(getApplicationContext(), "无网络连接");
            return;
        }
        // The address list response is handed to AddressListCallback on the main thread.
        ApiClient.getInstance()
                .getCookieApi().listAddresses()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AddressListCallback(this));
    }

    private void updateAddress(UserAddress selectedAddress) {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        // A picked address is fetched again by its ID; a null pick falls back to reloading the
        // whole address list.
        if (selectedAddress != null) {
            ApiClient.getInstance()
                    .getCookieApi().getAddress(selectedAddress.getId().longValue())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AddressCallback(this));
        } else {
            loadOrderInfo();
        }
    }

    private void initAdapter() {
        adapter = new MallOrderCarListviewAdapter(MallOrderCarConfirmActivity.this, this);
        adapter.setItems(sellerCartList);
    }

    /**
     * load purse information
     */
    final void loadPurseInfo() {
        // Unlike the other requests, this one makes no network check first; the result goes to
        // PurseInfoCallback together with a new LoadingDialog.
        ApiClient.getInstance()
                .getPurseApi().getPurse()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PurseInfoCallback(this, new LoadingDialog(this)));
    }

    @OnClick({R.id.mall_confirmorder_confirmbtn})
    void onconfirmClick() {
        // validateCart only starts an async request whose answer is posted to the main thread, so
        // the dialog created on the next line exists before any of its callbacks run.
        validateCart();
        imageCodeDialog = new GetImageCodeDialog(MallOrderCarConfirmActivity.this, MallOrderCarConfirmActivity.this);
    }

    /**
     * Builds the area-limit request from the adapter's current items: one ProductAreaLimit per
     * item with product ID, count and SKU, while productList is refilled in parallel with one
     * Product per item.
     */
    final CheckAreaProduct buildCheckAreaProduct() {
        CheckAreaProduct result = new CheckAreaProduct();
        result.userAddressId = addressId;
        long uid = AppPrefs.getCurrentUserId();
        // userId is set only for IDs above 1, so 0 or 1 leave it unset; the string round trip
        // throws NumberFormatException for IDs outside the int range.
        if (uid > 1) {
            result.userId = Integer.valueOf(String.valueOf(uid));
        }
        List<ProductAreaLimit> limits = new ArrayList<>();
        productList = new ArrayList<>();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            ShopCarBean.CarBean.CartBySellerListBean vendorProductsEntity = adapter.getItems().get(i);
            if (vendorProductsEntity.getShoppingCartDtoList() != null && vendorProductsEntity.getShoppingCartDtoList().size() > 0) {
                for (int j = 0; j < vendorProductsEntity.getShoppingCartDtoList().size(); j++) {
                    ProductAreaLimit limit = new ProductAreaLimit();
                    Product product = new Product();
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean orderProductEntity = vendorProductsEntity.getShoppingCartDtoList().get(j);

                    limit.productId = orderProductEntity.getProductId();
                    limit.num = orderProductEntity.getProductCount();
                    limit.skuId = orderProductEntity.getProductSpecId();

                    product.name = orderProductEntity.getProductName();
                    product.thumImage = orderProductEntity.getProductImg();
                    // Adds the item's vouchers back onto the seller price, e.g. a seller price of
                    // 19.90 with 5 vouchers gives 24.90.
                    product.price = orderProductEntity.getSellerPrice().add(new BigDecimal(orderProductEntity.getVouchers().intValue()));
                    product.number = orderProductEntity.getProductCount();
                    product.goodsId = orderProductEntity.getProductId();
                    // shopId holds the cart item ID (getId), which onRemoveGoodClick later uses to
                    // match dialog products back to cart items.
                    product.shopId = orderProductEntity.getId();
                    product.vouchers = orderProductEntity.getVouchers();


                    limits.add(limit);
                    productList.add(product);
                }
            }
        }
        result.prodctList = limits;
        return result;
    }

    /**
     * Offline, a toast is shown and no check is sent; otherwise ProductAreaLimitCallback receives
     * the server's answer on the main thread.
     */
    void checkProductArea(CheckAreaProduct checkAreaProduct) {
        if (!AppUtils.isNetworkAvailable(MallOrderCarConfirmActivity.this.getApplicationContext(), false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        ApiClient
                .getInstance()
                .getOrderService().checkProductAreaLimit(checkAreaProduct)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProductAreaLimitCallback(this));
    }

    /**
     * Chooses which server check runs first after a confirm click.
     */
    private void validateCart() {
        // Stays null until an item with an ID is found; it then refers to the same builder as ids,
        // so both end up holding e.g. "3,7," with a trailing comma.
        StringBuilder cartMall = null;
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < sellerCartList.size(); i++) {
            ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> orderProductEntities = sellerCartList.get(i).getShoppingCartDtoList();
            if (orderProductEntities != null && orderProductEntities.size() > 0) {
                for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean orderProductEntity : orderProductEntities) {
                    if (orderProductEntity.getId() != null) {
                        cartMall = ids.append(orderProductEntity.getId()).append(",");
                    }
                }
            }
        }
        // TextUtils.isEmpty treats null as empty, so when no item has an ID the area check runs at
        // once; otherwise the buy-limit check runs with the joined IDs.
        if (TextUtils.isEmpty(cartMall)) {
            CheckAreaProduct checkAreaProduct = buildCheckAreaProduct();
            checkProductArea(checkAreaProduct);
        } else {
            ApiClient.getInstance()
                    .getCartService().checkBuyLimit(cartMall.toString())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CartCheckSubscriber(this));
        }
    }

    /**
     * Sends all new counts in one batch; CartItemRemoveSubscriber also receives the same goodItems
     * list along with a new LoadingDialog.
     */
    void modifyCartNum(List<ModifyCartGoodNumBatchItem> goodItems) {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        ApiClient.getInstance()
                .getCartService().updateCountBatch(goodItems)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CartItemRemoveSubscriber(this, new LoadingDialog(this), goodItems));

    }

    /**
     * Returns a shallow copy of the adapter's seller list after a batch count change: items whose
     * new count is 0 are taken out, and the remaining items get their new counts. Because the copy
     * is shallow, the removals and count updates also change the seller and item objects the
     * adapter holds.
     */
    List<ShopCarBean.CarBean.CartBySellerListBean> removeEmptyCartItems(List<ModifyCartGoodNumBatchItem> modifyItems) {
        // Make a copy of vendor and order item array.
        List<ShopCarBean.CarBean.CartBySellerListBean> newVendorOrderProductEntities = new ArrayList<>(adapter.getItems());

        for (int i = 0; i < adapter.getItems().size(); i++) {
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> orderProductEntitiesNeedRemove = new ArrayList<>();
            List<Long> orderProductEntityIds = new ArrayList<>();
            ShopCarBean.CarBean.CartBySellerListBean vendorProductsEntity = adapter.getItems().get(i);
            // Same object as vendorProductsEntity, so removals made through it edit that seller's
            // item list in place.
            ShopCarBean.CarBean.CartBySellerListBean vendorProductsEntityNeedRemove = adapter.getItems().get(i);
            if (vendorProductsEntity.getShoppingCartDtoList() != null && vendorProductsEntity.getShoppingCartDtoList().size() > 0) {
                for (int j = 0; j < vendorProductsEntity.getShoppingCartDtoList().size(); j++) {
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean orderProductEntity = vendorProductsEntity.getShoppingCartDtoList().get(j);
                    if (modifyItems != null && modifyItems.size() > 0) {
                        for (int k = 0; k < modifyItems.size(); k++) {
                            // An item is marked only when a modify entry has its cart ID and a
                            // count of 0, e.g. entries {5→0, 6→2} mark only cart item 5.
                            if (orderProductEntity.getId().longValue() == modifyItems.get(k).cartId.longValue() && modifyItems.get(k).productCount == 0) {
                                // Collects product IDs rather than cart IDs; the size of this list
                                // decides below whether the whole seller is dropped.
                                orderProductEntityIds.add(orderProductEntity.getProductId());
                                orderProductEntitiesNeedRemove.add(orderProductEntity);
                            }
                        }
                    }
                }
            }
            if (orderProductEntityIds.size() > 0) {
                // Called once per seller, each time with only that seller's marked product IDs.
                adapter.setExcludedProductIds(orderProductEntityIds);
                adapter.notifyDataSetChanged();
            }
            // If all items in this vendor needs to remove, just remove the vendor
            if (vendorProductsEntity.getShoppingCartDtoList().size() == orderProductEntityIds.size()) {
                newVendorOrderProductEntities.remove(vendorProductsEntity);
            } else {
                // Otherwise remove only the matched items from this vendor
                for (int k = 0; k < orderProductEntitiesNeedRemove.size(); k++) {
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean orderProductEntity = orderProductEntitiesNeedRemove.get(k);
                    for (int j = 0; j < vendorProductsEntity.getShoppingCartDtoList().size(); j++) {
                        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean itemToRemove = vendorProductsEntity.getShoppingCartDtoList().get(j);
                        if (orderProductEntity.getId().longValue() == itemToRemove.getId().longValue()) {
                            vendorProductsEntityNeedRemove.getShoppingCartDtoList().remove(orderProductEntity);
                        }
                    }
                }
            }
        }
        // modifyItems must be non-null here, because this pass iterates it without a check; it
        // writes the new counts onto the items that are still present.
        for (ModifyCartGoodNumBatchItem item : modifyItems) {
            for (ShopCarBean.CarBean.CartBySellerListBean vendorOrderProductsEntity : newVendorOrderProductEntities) {
                for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean orderProductEntity : vendorOrderProductsEntity.getShoppingCartDtoList()) {
                    if (orderProductEntity.getId().longValue() == item.cartId.longValue()) {
                        orderProductEntity.setProductCount(item.productCount);
                    }
                }
            }
        }
        return newVendorOrderProductEntities;
    }


    @OnClick({R.id.mall_confirmorder_emptyadressbtn})
    void onEmptyAddressClick() {
        Intent intent = new Intent(this, ChooseShippingAddressAct.class);
        // onActivityResult does not handle request 518; it reacts only to 768.
        startActivityForResult(intent, 518);
        // Only the empty-address entry plays the right-to-left transition; the select-address
        // entry opens the same screen without it.
        animRightToLeft();
    }

    @OnClick({R.id.mall_confirmorder_selectadress})
    void selectAddressClick() {
        Intent intent = new Intent(this, ChooseShippingAddressAct.class);
        startActivityForResult(intent, 518);
    }

    /**
     * 返回购物车
     *
     * @param dialog
     */
    @Override
    public void onBackCarClick(CheckProductAreaDialog dialog) {
        dialog.dismiss();
        finish();
    }

    /**
     * 移除商品
     *
     * @param dialog
     */
    @Override
    public void onRemoveGoodClick(CheckProductAreaDialog dialog, ArrayList<Product> productList) {
        // Make a copy of vendor and order item array.
        List<ShopCarBean.CarBean.CartBySellerListBean> newVendorOrderProductEntities = new ArrayList<>(adapter.getItems());

        // Runs the same removal pass as removeEmptyCartItems, but an item matches when its cart ID
        // equals a dialog Product's getShopId(), which buildCheckAreaProduct filled with cart IDs.
        // equals() is used, so a null shop ID never matches.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> orderProductEntitiesNeedRemove = new ArrayList<>();
            List<Long> orderProductEntityIds = new ArrayList<>();
            ShopCarBean.CarBean.CartBySellerListBean vendorProductsEntity = adapter.getItems().get(i);
            ShopCarBean.CarBean.CartBySellerListBean vendorProductsEntityNeedRemove = adapter.getItems().get(i);
            if (vendorProductsEntity.getShoppingCartDtoList() != null && vendorProductsEntity.getShoppingCartDtoList().size() > 0) {
                for (int j = 0; j < vendorProductsEntity.getShoppingCartDtoList().size(); j++) {
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean orderProductEntity = vendorProductsEntity.getShoppingCartDtoList().get(j);
                    if (productList != null && productList.size() > 0) {
                        for (int k = 0; k < productList.size(); k++) {
                            if (orderProductEntity.getId().equals(productList.get(k).getShopId())) {
                                orderProductEntityIds.add(orderProductEntity.getProductId());
                                orderProductEntitiesNeedRemove.add(orderProductEntity);
                            }
                        }
                    }
                }
            }
            // If all items in this vendor needs to remove, just remove the vendor
            if (vendorProductsEntity.getShoppingCartDtoList().size() == orderProductEntityIds.size()) {
                newVendorOrderProductEntities.remove(vendorProductsEntity);
            } else {
                // Otherwise remove only the matched items from this vendor
                for (int k = 0; k < orderProductEntitiesNeedRemove.size(); k++) {
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean orderProductEntity = orderProductEntitiesNeedRemove.get(k);
                    for (int j = 0; j < vendorProductsEntity.getShoppingCartDtoList().size(); j++) {
                        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean itemToRemove = vendorProductsEntity.getShoppingCartDtoList().get(j);
                        if (orderProductEntity.getId().equals(itemToRemove.getId())) {
                            vendorProductsEntityNeedRemove.getShoppingCartDtoList().remove(orderProductEntity);
                        }
                    }
                }
            }
        }
        // The filtered copy replaces the adapter items, vouchers are applied again from purseInfo,
        // and setAdapter redraws the list.
        adapter.setItems(newVendorOrderProductEntities);
        adapter.setUserVouchers(purseInfo);
        listView.setAdapter(adapter);
        if (dialog != null) {
            dialog.dismiss();
        }
        // When every seller has been removed, nothing is left to order and the screen closes.
        if (newVendorOrderProductEntities.size() <= 0) {
            finish();
        }
    }

    /**
     * 提交订单
     */
    final void submitOrder() {
        // Reads imageCode, so onCodeEntered must store the code before this runs.
        OrderRequest request = new OrderRequest();
        request.receiverAddressId = addressId;
        request.imgCode = imageCode;
        // Unchecked cast: the messages must come back as an ArrayList and are read by seller
        // index, so there must be at least as many messages as adapter items.
        buyerMessages = (ArrayList<String>) adapter.getBuyerMessages();
        List<ShopOrderDetail> shopOrderDetails = new ArrayList<>();

        List<OrderProduct> orderProducts = null;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            ShopOrderDetail shopOrderDetail = new ShopOrderDetail();
            ShopCarBean.CarBean.CartBySellerListBean vendorProductsEntity = adapter.getItems().get(i);
            shopOrderDetail.shopId = vendorProductsEntity.getSellerId();
            if (buyerMessages != null && buyerMessages.get(i) != null) {
                shopOrderDetail.buyerMessage = buyerMessages.get(i);
            }
            // Uses the amounts from the last updateTotals call, read at the same index as the
            // seller.
            if (voucherList != null && voucherList.size() > 0) {
                shopOrderDetail.vouchers = voucherList.get(i);
            }
            if (vendorProductsEntity.getShoppingCartDtoList() != null && vendorProductsEntity.getShoppingCartDtoList().size() > 0) {
                orderProducts = new ArrayList<>();
                for (int j = 0; j < vendorProductsEntity.getShoppingCartDtoList().size(); j++) {
                    OrderProduct orderProduct = new OrderProduct();
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean orderProductEntity = vendorProductsEntity.getShoppingCartDtoList().get(j);
                    orderProduct.shoppingCartId = orderProductEntity.getId();
                    orderProduct.productId = orderProductEntity.getProductId();
                    orderProduct.productCount = orderProductEntity.getProductCount();
                    orderProduct.skuId = orderProductEntity.getProductSpecId();
                    orderProduct.activityId = orderProductEntity.getActivityId();
                    orderProduct.envId = orderProductEntity.envId;
                    // Every product is sent with the fixed invoice type 0 and an empty invoice
                    // title.
                    orderProduct.invoiceType = 0;
                    orderProduct.invoiceTitle = "";
                    // Attaches the tracker's current fm path to each product.
                    orderProduct.fm = StatisticsTracker.getInstance(this).getFmPath();
                    orderProducts.add(orderProduct);
                }
            }
            shopOrderDetail.orderProductDTOList = orderProducts;
            shopOrderDetails.add(shopOrderDetail);
        }
        request.shopOrderDetailList = shopOrderDetails;
        request.createIp = "";
        request.terminalType = "";

        // OrderSubmitSubscriber receives a new LoadingDialog for this request.
        ApiClient
                .getInstance()
                .getOrderService().createOrder(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OrderSubmitSubscriber(this, new LoadingDialog(this)));
    }

    /**
     * 验证码校验
     */
    final void checkImageCode() {
        LogUtils.error("checkImageCode", "checkImageCode");
        if (!AppUtils.isNetworkAvailable(getApplicationContext(), false)) {
            ToastUtils.showReplacing(getApplicationContext(), "无网络连接");
            return;
        }
        // Offline, the check is skipped with a toast; otherwise CheckCodeSubscriber handles the
        // check-count answer on the main thread.
        ApiClient
                .getInstance()
                .getOrderService().getOrderCheckCount()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CheckCodeSubscriber(this));
    }

    /**
     * EventBus delivers AddressHolder events on the main thread while this activity is registered,
     * between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdress(AddressHolder holder) {
        // A non-null address hides both address rows before it is fetched; a null one leaves the
        // rows as they are and reloads the address list.
        if (holder.address != null) {
            emptyadressbtn.setVisibility(View.GONE);
            mallConfirmorderSelectadress.setVisibility(View.GONE);
        }
        updateAddress(holder.address);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The dialog exists only after a confirm click, which is why both steps check for null.
        if (imageCodeDialog != null) {
            imageCodeDialog.unbindViews();
        }
        if (imageCodeDialog != null) {
            imageCodeDialog.recycleBitmap();
        }
    }

    @Override
    public void updateTotals(List<BigDecimal> totalProductPrice, List<Integer> voucherPrice, boolean voucherButtonClick, ArrayList<BigDecimal> freight) {
        // Adds up the per-seller product prices, voucher amounts and freight charges that the
        // adapter reports.
        BigDecimal priceTotals = new BigDecimal(0.0);
        int vouchers = 0;
        for (BigDecimal decimal : totalProductPrice) {
            priceTotals = priceTotals.add(decimal);
        }

        // Copied into a new list so that later changes to the adapter's list do not alter what
        // submitOrder sends.
        voucherList = new ArrayList<>(voucherPrice);
        for (Integer integer : voucherPrice) {
            vouchers += integer;
        }

        BigDecimal totalFreight = new BigDecimal(0.0);
        for (BigDecimal fre : freight) {
            totalFreight = totalFreight.add(fre);
        }
        // Nothing is drawn until purseInfo is set, because the voucher figure is compared against
        // its balance.
        if (purseInfo != null) {
            mallConfirmorderBottomTotalpay.setPriceTextBold(true);
            mallConfirmorderBottomTotalpay.setPriceUnit(true);
            mallConfirmorderBottomTotalpay.setPriceColor(ContextCompat.getColor(MallOrderCarConfirmActivity.this, R.color.primary));
            // The shown price is products plus freight with no vouchers taken off, e.g. 100.00 and
            // 8.00 of freight show 108.00.
            mallConfirmorderBottomTotalpay.setPrice(priceTotals.add(new BigDecimal("" + totalFreight)));
            // The voucher figure is capped at the user's balance, e.g. 30 requested with 20
            // available shows 20; a figure of 0 is passed as null.
            if (vouchers <= purseInfo.getVouchers()) {
                if (vouchers != 0) {
                    mallConfirmorderBottomTotalpay.setPriceUDui("" + vouchers);
                } else {
                    mallConfirmorderBottomTotalpay.setPriceUDui(null);
                }
            } else {
                if (purseInfo.getVouchers() != 0) {
                    mallConfirmorderBottomTotalpay.setPriceUDui("" + purseInfo.getVouchers());
                } else {
                    mallConfirmorderBottomTotalpay.setPriceUDui(null);
                }
            }
        }


    }

    /**
     * 图形验证码输入完成
     *
     * @param imageCode
     */
    @Override
    public void onCodeEntered(String imageCode) {
        // Stored before submitOrder copies it into the request; the dialog is dismissed only after
        // the submit request has started.
        this.imageCode = imageCode;
        Log.e("imagecode1", imageCode);
        submitOrder();
        imageCodeDialog.dismiss();
    }

    String imageCode;
    int vouchersTotal;

    // 图形验证码
    public GetImageCodeDialog imageCodeDialog;
    // 对限购商品詢問的提示框
    CheckBuyLimitDialog loadingDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 768 is handled: a successful result opens the orders list and closes this
        // screen.
        switch (requestCode) {
            case 768:
                if (Activity.RESULT_OK == resultCode) {
                    startActivity(new Intent(getApplicationContext(), MineOrdersActivity.class));
                    finish();
                }
                break;
        }

    }
}
