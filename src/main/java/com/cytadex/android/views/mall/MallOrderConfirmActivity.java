/*
 * Runs the checkout confirmation screen for goods handed over in the launching intent, together
 * with an order type and an optional SKU. On start it loads the user's profile for the receiver
 * name, phone and address, loads the purse info, and fills the goods adapter, whose price
 * callbacks update the bottom total. Confirm clicks are throttled and reach onNext, which requires
 * a chosen addressId, starts a delivery-area check and creates the image-code dialog. The code
 * entered there is stored in imgCode before submitOrder builds the request from the adapter's
 * items, and a successful order opens the pay screen. Address-chooser results update addressId or
 * backAddress and then reload the profile.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.order.OrderListActivity;
import com.cytadex.android.adapter.mall.MallOrderGoodListviewAdapter;
import com.cytadex.android.adapter.mall.OnOrderPriceChangeListener;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.my.ChooseShippingAddressAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.LoadingSubscriber;
import com.cytadex.android.widget.dialog.CheckProductAreaDialog;
import com.cytadex.android.widget.dialog.DialogCloseListener;
import com.cytadex.android.widget.dialog.GetImageCodeDialog;
import com.cytadex.android.widget.dialog.ImageCodeListener;
import com.cytadex.api.UDuiApi;
import com.cytadex.api.request.order.OrderRequest;
import com.cytadex.api.response.ApiResponse;
import com.cytadex.api.response.UDuiResponse;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.order.CheckProduct;
import com.cytadex.domain.order.OrderProduct;
import com.cytadex.domain.order.ProductAreaLimit;
import com.cytadex.domain.order.ShopOrderDetail;
import com.cytadex.domain.user.PurseInfo;
import com.cytadex.domain.user.UserAddress;
import com.cytadex.domain.user.UserInfo;
import com.cytadex.util.DebugLog;
import com.cytadex.util.UserInfoStore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The activity acts as its own price listener, dialog listener and click-stream Observer, so
 * adapter, dialogs and button events all report back into the shared fields below.
 */
public class MallOrderConfirmActivity extends UDuiActivity implements OnOrderPriceChangeListener, DialogCloseListener,
        ImageCodeListener, Observer {

    /**
     * Replaced on every accepted confirm click; onDestroy unsubscribes it and releases it.
     */
    public GetImageCodeDialog imageCodeDialog;

    /**
     * Taken from the intent; onCreate finishes the screen when it is null or empty.
     */
    private ArrayList<Goods> goodsList;

    @BindView(R.id.listView)
    ListView listView;

    MallOrderGoodListviewAdapter goodsAdapter;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Stores the code first, because submitOrder reads imgCode rather than taking it as an
     * argument. The dialog is dismissed right after the request starts, before any server reply.
     */
    @Override
    public void onImageCode(String imgcode) {
        imgCode = imgcode;
        // Whichever branch runs, submitOrder receives the first item's activityId unchanged, which
        // may be null or 0.
        if (firstGoods.product.activityId == null || firstGoods.product.activityId == 0) {
            Integer activityIdtt = firstGoods.product.activityId;
            DebugLog.log("MallOrderConfirmActivity1111111111", "------1111111--------->" + activityIdtt);

            submitOrder(activityIdtt);
        } else {
            Integer activityidtt = firstGoods.product.activityId;
            DebugLog.log("MallOrderConfirmActivity1111111111", "------2222222222222--------->" + activityidtt);
            submitOrder(activityidtt);
        }
        imageCodeDialog.dismiss();
    }

    /**
     * Closing the area-limit dialog ends the whole screen, so an order that failed the delivery
     * check cannot continue here.
     */
    @Override
    public void onClose() {
        if (areaDialog != null) {
            areaDialog.dismiss();
        }
        finish();
    }

    @Override
    public void onCancel() {
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_confirm);
        // Defaults to 0 when the extra is absent; the value is only forwarded to the pay screen.
        orderType = getIntent().getIntExtra("ORDER_TYPE_EXTRA", 0);

        goodsList = (ArrayList<Goods>) getIntent().getSerializableExtra("ORDER_PRODUCT_EXTRA");
        // May be null; then every order line gets skuId 0 and every area-check entry gets a null
        // skuId.
        skuData = (Skusdata) getIntent().getSerializableExtra("ORDER_PRODUCT_SKUS");

        if (goodsList != null && goodsList.size() > 0) {

            titleBar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
                @Override
                public void onBackClick(View view) {
                    finish();
                    animLeftToRight();
                }
            });

            // Kept so the image-code callback can read its product's activityId without touching
            // the adapter.
            firstGoods = goodsList.get(0);
            // Created before loadUserInfo so its callback can assign cityName and street without a
            // null check.
            backAddress = new UserAddress();
            loadUserInfo();
            initViews();
        } else {
            ToastUtils.showShort(this, "未获取到购买商品");
            finish();
        }

    }

    private int orderType;//订单类型
    private Skusdata skuData;
    /**
     * Sets up the adapter and the confirm button. Each click that the five-second throttle lets
     * through is delivered to this activity's onNext, and from there to showImageCodeDialog.
     */
    private void initViews() {

        goodsAdapter = new MallOrderGoodListviewAdapter(this, this);
        loadPurseInfo();
        // The adapter's items, vouchers, buyer message and shipping fee are read back later by
        // submitOrder, checkProductArea and onPriceChanged.
        goodsAdapter.setItems(goodsList);
        goodsAdapter.setSkuData(skuData);
        // 确认按钮5秒内只响应第一次点击
        com.jakewharton.rxbinding.view.RxView.clicks(mallConfirmorderConfirmbtn)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(this);
    }
    /**
     * Set only when the purse request succeeds; it stays null after either error path.
     */
    PurseInfo purseInfo;

    /**
     * 加载电子钱包
     */
    private void loadPurseInfo() {
        // API-level failures go to OnError and are only logged, while transport failures reach
        // onError and show a toast. A loading dialog is shown through the subscriber while the
        // request runs.
        UDuiApi.getInstance().getPurseApi()
                .getPurseInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<PurseInfo>(new LoadingDialog(this)) {
                    @Override
                    public void OnSuccess(PurseInfo result) {

                        purseInfo = result;

                    }

                    @Override
                    public void OnError(ApiResponse error) {
                        DebugLog.log("加载电子钱包失败", error.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(MallOrderConfirmActivity.this, "加载电子钱包失败");
                    }
                });
    }

    @BindView(R.id.empty_adress_btn)
    TextView emptyadressbtn;

    @BindView(R.id.mall_confirmorder_selectadress)
    RelativeLayout mallConfirmorderSelectadress;
    /**
     * Holds the displayed address text. A chooser result with code 1102 replaces it, and any later
     * profile reload overwrites its cityName and street.
     */
    UserAddress backAddress;
    Integer userId;

    @BindView(R.id.mall_confirmorder_utelphone)
    TextView mallConfirmorderUtelphone;
    @BindView(R.id.mall_confirmorder_uname)
    TextView mallConfirmorderUname;
    @BindView(R.id.mall_confirmorder_adress)
    TextView mallConfirmorderAdress;
    @BindView(R.id.mall_confirmorder_bottom_totalpay)
    TextView mallConfirmorderBottomTotalpay;
    @BindView(R.id.mall_confirmorder_confirmbtn)
    TextView mallConfirmorderConfirmbtn;
    /**
     * 选择好的收货地址
     */
    UserAddress selectedAddress;
    String addressTag;
    /**
     * Null until the chooser returns RESULT_OK. showImageCodeDialog refuses to proceed while it is
     * null, and it is sent as both receiverAddressId and the area check's userAddressId.
     */
    public Integer addressId;
    Goods firstGoods;

    /**
     * 提交订单
     */
    private void submitOrder(final Integer activityId) {
        // Builds one ShopOrderDetail per adapter item, each holding exactly one OrderProduct. For
        // example, two items yield two details, each with its own product id, count and
        // activityId.
        OrderRequest orderRequest = new OrderRequest();

        orderRequest.receiverAddressId = addressId;

        orderRequest.receiverMobile = receiverMobile;

        orderRequest.imgCode = imgCode;
        List<ShopOrderDetail> shopOrderDetailList = new ArrayList<>();
        for (int j = 0; j < goodsAdapter.getItems().size(); j++) {
            List<OrderProduct> orderProductList = new ArrayList<>();
            ShopOrderDetail shopOrderDetail = new ShopOrderDetail();
            OrderProduct orderProduct = new OrderProduct();
            // For an activity order (a non-null, non-zero activityId) the shop id is left null on
            // every detail; otherwise each detail takes its item's shopId.
            if (activityId != null && activityId != 0) {
                shopOrderDetail.shopId = null;
            } else {
                shopOrderDetail.shopId = goodsAdapter.getItems().get(j).product.shopId;
            }

            // Vouchers and buyer message come from the adapter as a whole, so the same values are
            // copied onto every detail.
            shopOrderDetail.vouchers = goodsAdapter.getVouchers();
            shopOrderDetail.buyerMessage = goodsAdapter.getBuyerMessage();

            orderProduct.shoppingCartId = 0;
            orderProduct.productId = goodsAdapter.getItems().get(j).product.goodsId;
            orderProduct.productCount = goodsAdapter.getItems().get(j).product.number;
            orderProduct.activityId = goodsAdapter.getItems().get(j).product.activityId;
            // One SKU covers the whole screen, so every product line carries the same skuId.
            if (skuData != null) {
                orderProduct.skuId = skuData.getId();
            } else {
                orderProduct.skuId = 0;
            }
            orderProduct.envId = 0;
            orderProduct.invoiceType = 0;
            orderProduct.invoiceTitle = "";
            orderProductList.add(orderProduct);
            if (orderProductList.size() > 0) {
                shopOrderDetail.orderProductDTOList = orderProductList;
            }
            shopOrderDetailList.add(shopOrderDetail);
        }
        orderRequest.shopOrderDetailList = shopOrderDetailList;


        // Both fields are sent as empty strings.
        orderRequest.createIp = "";
        orderRequest.terminalType = "";


        // On success the server's string reply is used as the order id for the pay screen.
        UDuiApi.getInstance().getOrderApi()
                .createOrder(orderRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<String>(new LoadingDialog(this)) {
                    @Override
                    public void OnSuccess(String response) {
                        ToastUtils.showShort(MallOrderConfirmActivity.this, "下单成功");
                        Intent intent = new Intent(MallOrderConfirmActivity.this, PayActivity.class);
                        intent.putExtra(PayActivity.ORDER_ID_EXTRA, response);
                        intent.putExtra(PayActivity.ORDER_TYPE_EXTRA, orderType);
                        // Request code 768 is matched in onActivityResult, where RESULT_OK leads
                        // to the order list.
                        startActivityForResult(intent, 768);
                    }

                    @Override
                    public void OnError(ApiResponse response) {
                        // An API error with empty info shows nothing.
                        if (!TextUtils.isEmpty(response.info)) {
                            ToastUtils.showShort(MallOrderConfirmActivity.this, response.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(MallOrderConfirmActivity.this, "下单失败,请稍后重试");
                    }
                });

    }

    /**
     * Filled from the profile phone number and still null if the profile has not loaded when an
     * order is submitted.
     */
    String receiverMobile;

    /**
     * 加载用户信息，设置用户名、手机号码、地址
     */
    public void loadUserInfo() {
        // Without a network the fields keep their layout defaults and receiverMobile stays null.
        boolean isNetworkConnected = AppUtils.isNetworkAvailable(this, false);
        if (!isNetworkConnected) {
            ToastUtils.showShort(this, "无网络连接");
            return;
        }
        UDuiApi.getInstance().getUserApi().getUserInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UDuiResponse<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(MallOrderConfirmActivity.this, "获取用户信息失败");
                    }

                    @Override
                    public void onNext(UDuiResponse<UserInfo> response) {
                        // The name falls back to a prompt text when the real name is empty. The
                        // address line joins province, city and area with spaces and then appends
                        // the street with no separator, so "A", "B", "C" and "D st" display as "A
                        // B CD st".
                        if (response.isSuccess()) {
                            if (TextUtils.isEmpty(response.getData().realUserName)) {
                                mallConfirmorderUname.setText("请完善个人信息");
                            } else {
                                mallConfirmorderUname.setText(response.getData().realUserName);
                            }
                            mallConfirmorderUtelphone.setText(response.getData().tel);
                            receiverMobile = response.getData().tel;
                            backAddress.cityName = response.getData().privinceName + " " + response.getData().cityName + " " + response.getData().areaName;
                            backAddress.street = response.getData().address;
                            mallConfirmorderAdress.setText(backAddress.cityName + backAddress.street);
                        } else {
                            ToastUtils.showShort(MallOrderConfirmActivity.this, "获取用户信息失败:" + response.getInfo());
                        }
                    }
                });
    }

    /**
     * 校验订单是否能配送到指定地区
     */
    private void checkProductArea() {
        // Runs asynchronously, so the image-code dialog is already created before this result
        // arrives.
        boolean isNetworkConnected = AppUtils.isNetworkAvailable(this, false);
        if (!isNetworkConnected) {
            ToastUtils.showShort(this, "无网络连接");
            return;
        }

        CheckProduct checkProduct = new CheckProduct();
        checkProduct.userAddressId = addressId;
        // userId is set only when the stored id is greater than 1, and it is converted to Integer
        // through its decimal string.
        long userId = UserInfoStore.getUserId();
        if (userId > 1) {
            checkProduct.userId = Integer.valueOf(String.valueOf(userId));
        }

        List<ProductAreaLimit> prodctList = new ArrayList<>();
        //弹框中展示的商品
        final Product product = new Product();
        for (int j = 0; j < goodsAdapter.getItems().size(); j++) {
            ProductAreaLimit productAreaLimit = new ProductAreaLimit();
            Goods good = goodsAdapter.getItems().get(j);
            productAreaLimit.num = good.product.getNumber();
            if (skuData != null) {
                productAreaLimit.skuId = skuData.getId();
            } else {
                productAreaLimit.skuId = null;
            }
            productAreaLimit.productId = good.product.goodsId;
            product.name = good.product.name;
            product.thumImage = good.product.thumImage;
            product.price = good.product.price.add(new BigDecimal(good.product.vouchers));
            product.number = good.product.number;
            product.goodsId = good.product.goodsId;
            prodctList.add(productAreaLimit);
        }
        checkProduct.prodctList = prodctList;
        UDuiApi.getInstance().getOrderApi()
                .checkProductArea(checkProduct)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UDuiResponse<CheckProduct>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(MallOrderConfirmActivity.this, "校验地址失败");
                    }

                    @Override
                    public void onNext(UDuiResponse<CheckProduct> response) {
                        // An unsuccessful response ends the check silently, with no dialog.
                        if (!response.isSuccess()) {
                            return;
                        }
                        // A non-empty shopIdsLimit means some items cannot be delivered. Their sku
                        // codes are joined with no separator, so "A1" and "B2" appear as "A1B2" in
                        // the dialog.
                        ArrayList<CheckProduct> limits = response.getData().shopIdsLimit;
                        //有商品不能配送到所选择的地区
                        if (limits != null && limits.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < limits.size(); i++) {
                                sb.append(limits.get(i).skucode);
                            }
                            areaDialog = new CheckProductAreaDialog(MallOrderConfirmActivity.this, product.thumImage, product.goodsId, product.name, product.number, product.price, sb.toString(), MallOrderConfirmActivity.this);
                            areaDialog.show();
                        }
                    }
                });
    }

    /**
     * Without a network it only shows a toast; otherwise it requests order data and ignores both
     * the reply and any error.
     */
    final void loadOrderData() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
        } else {
            UDuiApi.getInstance().getOrderApi()
                    .getOrderData()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object response) {

                        }
                    });
        }
    }

    /**
     * 地区限制提示弹框
     */
    CheckProductAreaDialog areaDialog;

    /**
     * Written by onImageCode just before submitOrder copies it into the request.
     */
    String imgCode;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Passes the current addressId, which may still be null, to the chooser; request code 518
     * routes the result back.
     */
    @OnClick(R.id.mall_confirmorder_selectadress)
    void onSelectAddressClick() {
        Intent intent = new Intent(this, ChooseShippingAddressAct.class);
        intent.putExtra("shopAddressId", addressId);
        startActivityForResult(intent, 518);
        animRightToLeft();
    }

    @Override
    protected boolean isFinishUseRightToLeft() {
        return true;
    }

    @Override
    protected void onRestart() {
        Log.e("onRestart", "onRestart");
        super.onRestart();
    }

    @OnClick(R.id.empty_adress_btn)
    void onEmptyAddressClick() {
        Intent intent = new Intent(this, ChooseShippingAddressAct.class);
        startActivityForResult(intent, 518);
        animRightToLeft();
    }

    /**
     * Both branches make the same profile request and apply it exactly as loadUserInfo does,
     * differing only in their log text. The shown name, phone and address therefore come from the
     * user profile rather than from selectedAddress.
     */
    private void refreshAddress() {
        //这里请求网络重新获取用户地址信息
        if (selectedAddress != null) {
            DebugLog.log("MallOrderConfirmActivitynew", "3333333333333");
            UDuiApi.getInstance()
                    .getUserApi()
                    .getUserInfo()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UDuiResponse<UserInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(MallOrderConfirmActivity.this, "获取用户信息失败");
                        }

                        @Override
                        public void onNext(UDuiResponse<UserInfo> response) {
                            if (response.isSuccess()) {
                                if (TextUtils.isEmpty(response.getData().realUserName)) {
                                    mallConfirmorderUname.setText("请完善个人信息");
                                } else {
                                    mallConfirmorderUname.setText(response.getData().realUserName);
                                }
                                mallConfirmorderUtelphone.setText(response.getData().tel);
                                receiverMobile = response.getData().tel;
                                backAddress.cityName = response.getData().privinceName + " " + response.getData().cityName + " " + response.getData().areaName;
                                backAddress.street = response.getData().address;
                                mallConfirmorderAdress.setText(backAddress.cityName + backAddress.street);

                            } else {
                                ToastUtils.showShort(MallOrderConfirmActivity.this, "获取用户信息失败：" + response.getInfo());
                            }
                        }
                    });
        } else {
            DebugLog.log("MallOrderConfirmActivitynew", "1111111111111");
            UDuiApi.getInstance()
                    .getUserApi()
                    .getUserInfo()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UDuiResponse<UserInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(MallOrderConfirmActivity.this, "获取用户信息失败");
                        }

                        @Override
                        public void onNext(UDuiResponse<UserInfo> response) {
                            if (response.isSuccess()) {
                                if (TextUtils.isEmpty(response.getData().realUserName)) {
                                    mallConfirmorderUname.setText("请完善个人信息");
                                } else {
                                    mallConfirmorderUname.setText(response.getData().realUserName);
                                }

                                mallConfirmorderUtelphone.setText(response.getData().tel);
                                receiverMobile = response.getData().tel;
                                backAddress.cityName = response.getData().privinceName + " " + response.getData().cityName + " " + response.getData().areaName;
                                backAddress.street = response.getData().address;
                                mallConfirmorderAdress.setText(backAddress.cityName + backAddress.street);
                            } else {
                                ToastUtils.showShort(MallOrderConfirmActivity.this, "获取用户信息失败：" + response.getInfo());
                            }
                        }
                    });

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 768:
                // Any other result from the pay screen leaves the user on this confirmation
                // screen.
                if (resultCode == RESULT_OK) {
                    startActivity(new Intent(this, OrderListActivity.class));
                    finish();
                }
                break;
            case 518:
                // The empty-address button is hidden and the address view shown on every return
                // from the chooser, including a cancel.
                emptyadressbtn.setVisibility(View.GONE);
                mallConfirmorderSelectadress.setVisibility(View.VISIBLE);
                if (resultCode == RESULT_OK) {
                    Log.e("333", "333");
                    // RESULT_OK is assumed to carry an "address" parcelable; its id becomes
                    // addressId, which unlocks the confirm flow.
                    selectedAddress = data.getParcelableExtra("address");
                    addressId = selectedAddress.getId();
                    refreshAddress();
                    DebugLog.log("MallOrderConfirmActivitynew", "111111111111111");
                }
                // Custom result code 1102 replaces backAddress and the tag but leaves addressId
                // unchanged.
                if (resultCode == 1102) {
                    Log.e("444", "444");
                    addressTag = data.getStringExtra("tag");
                    backAddress = data.getParcelableExtra("back_address");
                    refreshAddress();
                    DebugLog.log("MallOrderConfirmActivitynew", "2222222222222222");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPriceChanged(BigDecimal sum_totalprice, int bpTotalPrice, BigDecimal productPrice) {
        // Shows the cash part and the bp part separately. The cash part is the sum plus shipping
        // fee minus bp, so a sum of 100, fee 10 and bp 20 gives the currency sign, "90+20", and a
        // unit label. The fee is turned into BigDecimal through string concatenation.
        mallConfirmorderBottomTotalpay.setText("\u00a5" + sum_totalprice.add(new BigDecimal("" + goodsAdapter.getShippingFee())).subtract(new BigDecimal(bpTotalPrice)) + "+" + bpTotalPrice + "\u4f18\u52b5");
    }

    /**
     * Completion of the click stream needs no action.
     */
    @Override
    public void onCompleted() {

    }

    /**
     * Errors from the click stream are ignored, and after one the button no longer triggers
     * orders.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * The argument is never read. With no chosen address only a toast appears; otherwise the area
     * check starts and a fresh image-code dialog is created.
     */
    public void showImageCodeDialog(Void aVoid) {
        if (addressId == null) {
            ToastUtils.showShort(getApplication(), "请先新增收货地址");
        } else {
            checkProductArea();
            imageCodeDialog = new GetImageCodeDialog(this, this);
        }
    }

    /**
     * The dialog is unsubscribed before the base teardown and released after it, so both steps run
     * even if it was never dismissed.
     */
    @Override
    protected void onDestroy() {
        if (imageCodeDialog != null) {
            imageCodeDialog.unsubscribe();
        }
        super.onDestroy();
        if (imageCodeDialog != null) {
            imageCodeDialog.release();
        }
    }

    /**
     * Each throttled click event carries a Void value, which is cast and forwarded.
     */
    @Override
    public void onNext(Object o) {
        showImageCodeDialog((Void) o);
    }
}
