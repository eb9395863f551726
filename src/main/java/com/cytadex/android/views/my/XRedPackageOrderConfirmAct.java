/*
 * Order confirmation screen for one red package activity product. onCreate reads the product info,
 * optional SKU and env id from the Intent, fills the product views, and starts background requests
 * for purse info and the address list. Picking an address requests freight. A switch chooses
 * whether vouchers are deducted, and updateTicketState and updateTotalPrice recompute the
 * deduction row, gift text and totals from the activity price, vouchersToUse and freightFee.
 * Confirming needs userAddressId, sends an area check and creates the image code dialog. The code
 * entered there submits the activity order. Responses reach separate subscriber classes on the
 * main thread.
 */
package com.cytadex.android.views.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.order.mallorder.view.MineOrdersActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.CheckProductAreaDialog;
import com.cytadex.android.widget.dialog.GetImageCodeDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.order.ActivityOrderRequest;
import com.cytadex.api.request.order.OrderRequest;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.order.CheckAreaProduct;
import com.cytadex.domain.order.OrderProduct;
import com.cytadex.domain.order.ProductAreaLimit;
import com.cytadex.domain.order.ProductFreight;
import com.cytadex.domain.order.ShopOrderDetail;
import com.cytadex.domain.user.RedPackageInfo;
import com.cytadex.domain.user.UserAddress;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 红包商品订单确认页面
 */
public class XRedPackageOrderConfirmAct extends UDuiActivity implements CompoundButton.OnCheckedChangeListener, CheckProductAreaDialog.OnProductActionListener
        , GetImageCodeDialog.ImageCodeListener {
    /**
     * 商品详细（包含活动信息）
     */
    public static final String EXTRA_RED_PACKAGE_INFO = "REDPACKAGEINFO";
    /**
     * onCreate reads the SKU and env id under these keys.
     */
    public static final String EXTRA_ORDER_PRODUCT_SKUS = "ORDER_PRODUCT_SKUS";
    public static final String EXTRA_RED_PACKAGE_ENV_ID = "REDPACKAGE_ENV_ID";
    public static final String EXTRA_VOUCHERS = "VOUCHERS";
    /**
     * Never assigned in this class. onConfirmClick stops with a toast while it is null, and the
     * order requests send it as the receiver address.
     */
    public Integer userAddressId;
    /**
     * Recomputed in updateTotalPrice as activity price plus activity vouchers, before any
     * deduction or freight.
     */
    public BigDecimal totalPrice;
    /**
     * Set from the activity detail id in showProductInfo and sent as the activity id of created
     * orders.
     */
    public Integer activityId;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.image_icon)
    ImageView imageIcon;
    @BindView(R.id.text_good_spec)
    TextView goodSpec;
    @BindView(R.id.text_shop_name)
    TextView textShopName;
    @BindView(R.id.text_good_name)
    TextView textGoodName;
    @BindView(R.id.text_good_price)
    PriceView textGoodPrice;
    @BindView(R.id.text_total_num)
    TextView textTotalNum;
    @BindView(R.id.txt_red_package_money)
    TextView txt_red_package_money;
    @BindView(R.id.rl_good_vouchers)
    RelativeLayout rlGoodVouchers;
    @BindView(R.id.text_good_vouchers)
    PriceView textGoodVouchers;
    @BindView(R.id.edit_meno)
    EditText editMeno;
    @BindView(R.id.rl_deduction)
    RelativeLayout rlDeduction;
    @BindView(R.id.btn_ticket)
    SwitchButton btnTicket;
    @BindView(R.id.text_deduction)
    PriceView textDeduction;
    @BindView(R.id.text_presentation)
    TextView textPresentation;
    @BindView(R.id.text_freight)
    TextView textFreight;
    @BindView(R.id.text_total_price)
    PriceView textTotalPrice;
    @BindView(R.id.text_bottom_total_pay)
    TextView textBottomTotalPay;
    @BindView(R.id.text_username)
    TextView textUsername;
    @BindView(R.id.text_mobile)
    TextView textMobile;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.btn_empty_address)
    TextView btnEmptyAddress;
    @BindView(R.id.btn_select_address)
    RelativeLayout btnSelectAddress;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.relative_redPackge_go_order)//参加红包计划去我的订单按钮
    RelativeLayout relative_redPackge_go_order;
    /**
     * Starts at zero and is added to every total shown by updateTotalPrice.
     */
    BigDecimal freightFee = new BigDecimal(0);
    RedPackageInfo redPackageInfo;
    UserAddress address;
    String addressTag;
    String receiverMobile;
    String imageCode;
    /**
     * Read in onCreate, and -1 when the Intent lacks the extra. Sent as envId in every freight and
     * order request.
     */
    private int envId;
    /**
     * Request codes that onActivityResult dispatches on. REQUEST_ADDRESS is used when opening
     * ChooseShippingAddressAct.
     */
    private static final int REQUEST_ADDRESS = 0x206;
    private static final int REQUEST_PAY = 0x300;
    private Skusdata sku;
    private CheckProductAreaDialog checkAreaDialog;
    /**
     * Set in updateVouchers to the smaller of maxVouchers and the activity's vouchers. It is null
     * until then, and the ticket and price code read null as 0.
     */
    private Integer vouchersToUse;
    /**
     * Vouchers sent in freight requests. Equals vouchersToUse while the switch is on and 0 while
     * it is off.
     */
    private int usedVouchers;
    /**
     * Created in onConfirmClick. onCodeEntered dismisses it, and onDestroy releases its views and
     * bitmap.
     */
    public GetImageCodeDialog imageCodeDialog;
    int selectedIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_red_package_order_confirm);
        // title_bar is used right after setContentView, so the bound views must be available by
        // then.
        title_bar.setOnBackClickListener(new XRedPackageOrderConfirmBackListener(this));
        redPackageInfo = (RedPackageInfo) getIntent().getSerializableExtra(EXTRA_RED_PACKAGE_INFO);
        if (!TextUtils.isEmpty(getIntent().getIntExtra(EXTRA_RED_PACKAGE_ENV_ID, -1) + "")) {
            // getIntExtra returns -1 when the extra is missing, so envId is then -1.
            envId = getIntent().getIntExtra(EXTRA_RED_PACKAGE_ENV_ID, -1);
        }
        // sku may be null. Each later use checks it and falls back to the product thumbnail, a
        // skuId or spec id of 0, or a null skuId.
        sku = (Skusdata) getIntent().getSerializableExtra(EXTRA_ORDER_PRODUCT_SKUS);
        Log.e("mInfo", String.valueOf(redPackageInfo));
        // Without red package info the screen shows a toast and finishes, with no request or view
        // update.
        if (redPackageInfo == null) {
            ToastUtils.showShort(this, "未获取到购买商品");
            finish();
        } else {
            // Both requests run in the background while showProductInfo fills the views
            // synchronously. Their results arrive later on the main thread.
            loadRedPackage();
            loadUserInfo();
            showProductInfo();
        }
    }

    private void loadRedPackage() {
        // PurseInfoSubscriber3 receives the purse info together with a new loading dialog.
        ApiClient.getInstance().getPurseApi()
                .getPurse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurseInfoSubscriber3(this, new LoadingDialog(this)));
    }

    private void loadUserInfo() {
        // When offline it only shows a toast. The default address is not loaded and nothing
        // retries.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            ApiClient.getInstance().getCookieApi()
                    .listAddresses()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddressDefaultSubscriber(this));
        }
    }


    /**
     * 展示商品详情
     */
    private void showProductInfo() {
        // Returns early without product data, leaving the product views as the layout defines
        // them.
        if (redPackageInfo == null || redPackageInfo.product == null)
            return;
        // A missing shop name hides the shop row instead of showing empty text.
        if (redPackageInfo.product.shopName != null) {
            textShopName.setText(redPackageInfo.product.shopName);
            LogUtils.debug("orderShopname", redPackageInfo.product.shopName);
        } else {
            textShopName.setVisibility(View.GONE);
        }
        if (sku != null) {
            // Commas and double quotes in the SKU feature become spaces, so a feature of red,XL is
            // shown as red XL.
            goodSpec.setText(sku.getFeature().replace(",", " ").replace("\"", " "));
            // The first SKU image is shown. The product thumbnail is used when the SKU has no
            // images.
            if (sku.imgs != null && sku.imgs.size() > 0) {
                AppUtils.loadImage(this, sku.imgs.get(0), imageIcon, R.drawable.icon_bg, 160, 160);
            } else {
                if (redPackageInfo.product.thumImage != null)
                    AppUtils.loadImage(this, redPackageInfo.product.thumImage, imageIcon, R.drawable.icon_bg, 160, 160);
            }
        } else {
            AppUtils.loadImage(this, redPackageInfo.product.thumImage, imageIcon, R.drawable.icon_bg, 160, 160);
        }
        // The unit price shown is activity price plus activity vouchers at two decimals, with null
        // vouchers counted as 0. For example, price 50 and vouchers 20 show 70.00.
        textGoodPrice.setPrice(redPackageInfo.activityDetailInfo.price.add(new BigDecimal(redPackageInfo.activityDetailInfo.vouchers == null ? 0 : redPackageInfo.activityDetailInfo.vouchers)).setScale(2));
        activityId = redPackageInfo.activityDetailInfo.id;
        if (redPackageInfo.product.name != null)
            textGoodName.setText(redPackageInfo.product.name);
        else
            textGoodName.setText("");
        if (redPackageInfo.product.number != null)
            textTotalNum.setText("x" + redPackageInfo.product.number);
        else
            textTotalNum.setText("x1");
        // The switch is checked before the listener is attached, so this initial state does not
        // run onCheckedChanged.
        btnTicket.setChecked(true);
        btnTicket.setOnCheckedChangeListener(this);
        rlDeduction.setVisibility(View.VISIBLE);
        // Shows the activity's full voucher count, or 0 when it is null.
        textDeduction.setPrice(redPackageInfo.activityDetailInfo.vouchers == null ? 0 : redPackageInfo.activityDetailInfo.vouchers);
        textPresentation.setText("赠送0优券");
        textTotalNum.setText("共1件商品   合计：");
    }

    /**
     * Builds a freight request for one unit of the product and sends it. The request object is
     * returned at once, before ProductFreightSubscriber gets the response.
     */
    ProductFreight requestFreight(int addressId) {
        ProductFreight productFreight = new ProductFreight();
        // The addressId argument is used only when address and its id are non-null. Otherwise
        // receiverAddressId is 1.
        if (address != null) {
            if (address.getId() != null) {
                productFreight.receiverAddressId = addressId;
            } else {
                productFreight.receiverAddressId = 1;
            }
        } else {
            productFreight.receiverAddressId = 1;
        }
        List<ShopOrderDetail> shopOrderDetailList = new ArrayList<>();
        List<OrderProduct> orderProductDTOList = new ArrayList<>();
        ShopOrderDetail shopOrderDetail = new ShopOrderDetail();
        OrderProduct orderProduct = new OrderProduct();

        orderProduct.productId = redPackageInfo.product.goodsId;
        orderProduct.activityId = redPackageInfo.activityDetailInfo.id;
        orderProduct.shoppingCartId = 0;
        orderProduct.productCount = 1;
        orderProduct.envId = envId;


        // fm carries the statistics tracker's current path with the product.
        orderProduct.fm = StatisticsTracker.getInstance(this).getFmPath();

        orderProductDTOList.add(orderProduct);
        shopOrderDetail.shopId = redPackageInfo.product.shopId;
        // usedVouchers is read at call time, so the freight request reflects the switch state when
        // it is built.
        shopOrderDetail.vouchers = usedVouchers;
        shopOrderDetail.buyerMessage = "";
        shopOrderDetail.orderProductDTOList = orderProductDTOList;
        shopOrderDetailList.add(shopOrderDetail);
        productFreight.shopOrderDetailList = shopOrderDetailList;

        ApiClient.getInstance().getOrderService().getFreight(productFreight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductFreightSubscriber(this));
        return productFreight;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this screen loads the address list twice: once for
        // AddressSelectSubscriber and once for AddressRefreshSubscriber, each through its own
        // subscription.
        ApiClient.getInstance().getCookieApi()
                .listAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressSelectSubscriber(this));
        ApiClient.getInstance().getCookieApi()
                .listAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressRefreshSubscriber(this));
    }


    final void updateVouchers() {
        // Null activity vouchers hide both voucher views and leave vouchersToUse and usedVouchers
        // as they were.
        if (redPackageInfo.activityDetailInfo.vouchers == null) {
            rlGoodVouchers.setVisibility(View.GONE);
            textGoodVouchers.setVisibility(View.GONE);
        } else {
            // Deduction is offered only when maxVouchers is set and positive and the activity has
            // positive vouchers. Otherwise the deduction row is hidden and the switch is unchecked
            // and disabled.
            if (maxVouchers != null && maxVouchers > 0 && redPackageInfo.activityDetailInfo.vouchers > 0) {
                btnTicket.setChecked(true);
                btnTicket.setEnabled(true);
                // vouchersToUse becomes the smaller count. maxVouchers 30 with activity vouchers
                // 20 gives 20, and maxVouchers 10 gives 10. Equal counts take the else branch,
                // which yields the same value.
                if (maxVouchers > redPackageInfo.activityDetailInfo.vouchers) {
                    vouchersToUse = redPackageInfo.activityDetailInfo.vouchers;
                    textGoodVouchers.setPrice(new BigDecimal(redPackageInfo.activityDetailInfo.vouchers));
                    textMaxTicket.setText("（最多抵扣" + redPackageInfo.activityDetailInfo.vouchers + "劵）");
                } else {
                    vouchersToUse = maxVouchers;
                    textGoodVouchers.setPrice(new BigDecimal(maxVouchers));
                    textMaxTicket.setText("（最多抵扣" + maxVouchers + "劵）");
                }
                // usedVouchers follows vouchersToUse because the switch was just set to checked.
                usedVouchers = vouchersToUse;
            } else {
                rlDeduction.setVisibility(View.GONE);
                // Once showProductInfo has attached the listener, turning a checked switch off
                // here runs onCheckedChanged. That sets usedVouchers to 0 and recomputes the
                // totals.
                btnTicket.setChecked(false);
                btnTicket.setEnabled(false);
                textMaxTicket.setText("（最多抵扣0劵）");
            }
        }
    }

    @Override
    protected boolean isBundingPhoneAuth() {
        return true;
    }

    @OnClick(R.id.btn_confirm)
    void onConfirmClick() {

        // Without an address it stops with a toast. Otherwise the area check result is delivered
        // on the main thread only after this method returns, so imageCodeDialog is already
        // assigned by then.
        if (userAddressId == null) {
            ToastUtils.showShort(this, "请先添加收货地址");
        } else {
            checkProductArea();
            imageCodeDialog = new GetImageCodeDialog(XRedPackageOrderConfirmAct.this, XRedPackageOrderConfirmAct.this);
        }
    }

    private void checkProductArea() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            CheckAreaProduct checkAreaProduct = new CheckAreaProduct();
            checkAreaProduct.userAddressId = userAddressId;
            // userId is sent only when above 1. Integer.valueOf on its decimal string throws
            // NumberFormatException for ids beyond int range.
            long userId = AppPrefs.getCurrentUserId();
            if (userId > 1) {
                checkAreaProduct.userId = Integer.valueOf(String.valueOf(userId));
            }
            List<ProductAreaLimit> productAreaLimits = new ArrayList<>();
            // product is not sent. It only carries name, image, price and count to
            // ProductAreaLimitSubscriber.
            Product product = new Product();
            ProductAreaLimit productAreaLimit = new ProductAreaLimit();
            // One unit is checked, with a null skuId when no SKU was passed.
            productAreaLimit.num = 1;

            if (sku != null) {
                productAreaLimit.skuId = sku.getId();
            } else {
                productAreaLimit.skuId = null;
            }
            productAreaLimit.productId = redPackageInfo.product.goodsId;

            product.name = redPackageInfo.product.name;
            product.thumImage = redPackageInfo.product.thumImage;
            product.price = redPackageInfo.product.price;
            product.number = 1;
            product.goodsId = redPackageInfo.product.goodsId;

            productAreaLimits.add(productAreaLimit);
            checkAreaProduct.prodctList = productAreaLimits;
            ApiClient.getInstance().getOrderService().checkProductAreaLimit(checkAreaProduct)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProductAreaLimitSubscriber(this, product));
        }
    }

    final void loadCoupons() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            // Asks for the order check count, and CheckCodeSubscriber handles the reply. Nothing
            // is sent when offline.
            ApiClient.getInstance().getOrderService()
                    .getOrderCheckCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CheckCodeSubscriber(this));
        }

    }

    /**
     * 提交参加红包计划订单
     */
    final void submitActivityOrder() {
        ActivityOrderRequest activityOrderRequest = new ActivityOrderRequest();
        // A blank memo is sent as an empty string rather than null.
        if (!TextUtils.isEmpty(editMeno.getText())) {
            activityOrderRequest.buyerMessage = editMeno.getText().toString();
        } else {
            activityOrderRequest.buyerMessage = "";
        }
        activityOrderRequest.receiverAddressId = userAddressId;
        activityOrderRequest.invoiceType = "0";
        activityOrderRequest.invoiceTitle = "";
        activityOrderRequest.activityId = activityId;
        activityOrderRequest.envId = envId;
        // vouchersToUse is null here if updateVouchers has not set it yet.
        activityOrderRequest.vouchers = vouchersToUse;
        activityOrderRequest.productCount = 1;
        // onCodeEntered sets imageCode just before it calls this method.
        activityOrderRequest.imgCode = imageCode;
        activityOrderRequest.createIp = "";
        activityOrderRequest.terminalType = "";
        activityOrderRequest.fm = StatisticsTracker.getInstance(this).getFmPath();
        if (sku != null) {
            // Without a SKU the spec id is 0.
            activityOrderRequest.productSpecId = sku.getId();
        } else {
            activityOrderRequest.productSpecId = 0;
        }

        // The Gson JSON only goes to the error log. The API call receives the request object
        // itself.
        String string = new Gson().toJson(activityOrderRequest);
        LogUtils.error("string", string);
        // The network is checked after the request is built, so an offline attempt still logs it
        // but sends nothing.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            ApiClient.getInstance().getOrderService()
                    .createActivityOrder(activityOrderRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderCreateDialogSubscriber(this, new LoadingDialog(this)));
        }

    }

    /**
     * Builds a freight request without sending it. The receiver id comes from address, the count
     * from the product, and the memo from editMeno. skuId is 0 without a SKU.
     */
    private ProductFreight buildFreightRequest() {
        ProductFreight productFreight = new ProductFreight();
        if (address != null) {
            if (address.getId() != null) {
                productFreight.receiverAddressId = address.getId();

            } else {
                productFreight.receiverAddressId = 1;

            }
        } else {
            productFreight.receiverAddressId = 1;
        }


        List<ShopOrderDetail> shopOrderDetailList = new ArrayList<>();
        List<OrderProduct> orderProductDTOList = new ArrayList<>();
        ShopOrderDetail shopOrderDetail = new ShopOrderDetail();
        OrderProduct orderProduct = new OrderProduct();

        orderProduct.productId = redPackageInfo.product.goodsId;
        orderProduct.shoppingCartId = 0;
        if (sku != null) {
            orderProduct.skuId = sku.getId();
        } else {
            orderProduct.skuId = 0;
        }
        orderProduct.productCount = redPackageInfo.product.number;
        orderProduct.activityId = redPackageInfo.activityDetailInfo.id;
        orderProduct.envId = envId;
        orderProduct.invoiceType = 0;
        orderProduct.invoiceTitle = "";
        orderProductDTOList.add(orderProduct);


        //活动商品不绑定商铺
        if (redPackageInfo.product.activityId != null && redPackageInfo.product.activityId != 0) {
            // A nonzero product activityId sends no shop id. A null or zero activityId sends the
            // product's shop.
            shopOrderDetail.shopId = null;
        } else {
            shopOrderDetail.shopId = redPackageInfo.product.shopId;
        }
        shopOrderDetail.vouchers = usedVouchers;
        shopOrderDetail.buyerMessage = editMeno.getText().toString();
        shopOrderDetail.orderProductDTOList = orderProductDTOList;
        shopOrderDetailList.add(shopOrderDetail);
        productFreight.shopOrderDetailList = shopOrderDetailList;

        return productFreight;
    }


    /**
     * Sends a normal order for one unit with receiverMobile, imageCode, vouchersToUse as the shop
     * vouchers and the same shop rule as buildFreightRequest. OrderCreateSubscriber gets the
     * result with a new loading dialog.
     */
    private void submitOrder() {

        OrderRequest orderRequest = new OrderRequest();
        orderRequest.receiverAddressId = userAddressId;
        orderRequest.receiverMobile = receiverMobile;
        orderRequest.imgCode = imageCode;

        List<ShopOrderDetail> shopOrderDetailList = new ArrayList<>();

        List<OrderProduct> orderProductDTOList = new ArrayList<>();
        ShopOrderDetail shopOrderDetail = new ShopOrderDetail();
        OrderProduct orderProduct = new OrderProduct();
        //活动商品不绑定商铺
        if (redPackageInfo.product.activityId != null && redPackageInfo.product.activityId != 0) {
            shopOrderDetail.shopId = null;
        } else {
            shopOrderDetail.shopId = redPackageInfo.product.shopId;
        }
        shopOrderDetail.vouchers = vouchersToUse;
        shopOrderDetail.buyerMessage = editMeno.getText().toString();
        orderProduct.shoppingCartId = 0;
        orderProduct.productId = redPackageInfo.product.goodsId;
        orderProduct.productCount = 1;
        orderProduct.activityId = activityId;
        orderProduct.fm = StatisticsTracker.getInstance(this).getFmPath();

        if (sku != null) {
            orderProduct.skuId = sku.getId();
        } else {
            orderProduct.skuId = 0;
        }
        orderProduct.envId = envId;
        orderProduct.invoiceType = 0;
        orderProduct.invoiceTitle = "";
        orderProductDTOList.add(orderProduct);
        if (orderProductDTOList.size() > 0)
            shopOrderDetail.orderProductDTOList = orderProductDTOList;
        shopOrderDetailList.add(shopOrderDetail);
        orderRequest.shopOrderDetailList = shopOrderDetailList;
        orderRequest.createIp = "";
        orderRequest.terminalType = "";
        ApiClient.getInstance().getOrderService()
                .createOrder(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderCreateSubscriber(this, new LoadingDialog(this)));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both updates read the switch state directly instead of using isChecked.
        updateTicketState();
        updateTotalPrice();
    }

    private void updateTicketState() {
        if (btnTicket.isChecked()) {
            rlDeduction.setVisibility(View.VISIBLE);
            textPresentation.setText("赠送0优券");
            // A null vouchersToUse counts as 0.
            usedVouchers = vouchersToUse != null ? vouchersToUse : 0;
        } else {
            rlDeduction.setVisibility(View.GONE);
            // Gift count when not deducting is the price truncated to an int plus the activity
            // vouchers. Price 50.80 with vouchers 20 gives 70.
            int vouchers = redPackageInfo.activityDetailInfo.price.intValue() + (redPackageInfo.activityDetailInfo.vouchers == null ? 0 : redPackageInfo.activityDetailInfo.vouchers);
            textPresentation.setText("赠送" + vouchers + "优券");
            usedVouchers = 0;
        }
    }

    @BindView(R.id.text_max_ticket)
    TextView textMaxTicket;
    /**
     * Cap on usable vouchers read by updateVouchers. Nothing in this class assigns it.
     */
    Integer maxVouchers;

    private void updateTotalPrice() {
        // totalPrice is the full money cost before deduction. Price 50 with vouchers 20 gives 70.
        totalPrice = redPackageInfo.activityDetailInfo.price.add(new BigDecimal(redPackageInfo.activityDetailInfo.vouchers == null ? 0 : redPackageInfo.activityDetailInfo.vouchers));
        Log.e("gtp", "" + totalPrice);
        if (btnTicket.isChecked()) {
            int vouchers = vouchersToUse != null ? vouchersToUse : 0;
            Log.e("price", redPackageInfo.activityDetailInfo.price.toString());
            // With deduction, the headline total is price plus freight, and the bottom line
            // subtracts vouchersToUse from totalPrice. Price 50, vouchers 20, vouchersToUse 10 and
            // freight 5 show 55.00 and ¥ 65.00 + 10.
            textTotalPrice.setPrice(redPackageInfo.activityDetailInfo.price.add(freightFee).setScale(2));
            // setScale(2) without a rounding mode throws ArithmeticException if an amount has more
            // than two nonzero decimal places.
            textBottomTotalPay.setText("¥ " + (totalPrice.subtract(new BigDecimal(vouchers))).add(freightFee).setScale(2) + " + " + vouchers + "优券");
        } else {
            // Without deduction both totals are totalPrice plus freight, so the same example shows
            // 75.00.
            textTotalPrice.setPrice(totalPrice.add(freightFee).setScale(2));
            textBottomTotalPay.setText("¥ " + totalPrice.add(freightFee).setScale(2));
        }
    }


    @OnClick(R.id.btn_empty_address)
    void onemptyAddressClick() {
        // Same as selectAddressClick: the picker's reply comes back in onActivityResult under
        // REQUEST_ADDRESS.
        Intent intent = new Intent(this, ChooseShippingAddressAct.class);
        startActivityForResult(intent, REQUEST_ADDRESS);
        animRightToLeft();
    }

    @OnClick(R.id.btn_select_address)
    void selectAddressClick() {
        Intent intent = new Intent(this, ChooseShippingAddressAct.class);
        startActivityForResult(intent, REQUEST_ADDRESS);
        animRightToLeft();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ADDRESS:
                // Both address buttons are hidden on any picker result, including a cancel.
                btnEmptyAddress.setVisibility(View.GONE);
                btnSelectAddress.setVisibility(View.GONE);
                if (resultCode == Activity.RESULT_OK) {
                    // RESULT_OK carries the chosen address under the address key, and a freight
                    // request follows for its id.
                    address = data.getParcelableExtra("address");
                    requestFreight(address.getId());
                }
                //返回的时候刷新地址
                if (resultCode == 1102) {
                    // Result code 1102 carries a tag and the address under back_address, and it
                    // also triggers a freight request.
                    addressTag = data.getStringExtra("tag");
                    address = data.getParcelableExtra("back_address");
                    requestFreight(address.getId());
                }
                break;
            case REQUEST_PAY:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful REQUEST_PAY result opens the order list and closes this screen.
                    startActivity(new Intent(XRedPackageOrderConfirmAct.this, MineOrdersActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    protected boolean isAuth() {
        return true;
    }


    @Override
    public void onCodeEntered(String code) {
        // Stored before submitActivityOrder, which copies it into imgCode.
        imageCode = code;
        Log.e("imagecode1", code);
        submitActivityOrder();
        // The dialog is dismissed only after the order request has been started.
        imageCodeDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy, and the bitmap is recycled after it.
        if (imageCodeDialog != null) {
            imageCodeDialog.unbindViews();
        }

        super.onDestroy();
        if (imageCodeDialog != null) {
            imageCodeDialog.recycleBitmap();
        }
    }


    @Override
    public void onBackCarClick(CheckProductAreaDialog dialog) {
        // The dialog may be null. In every case this screen then closes.
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public void onRemoveGoodClick(CheckProductAreaDialog dialog, ArrayList<Product> products) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs event T002 with the tracker's env code on every resume, including returns from
        // other screens.
        StatisticsTracker.getInstance(this).trackEvent("T002", StatisticsTracker.getInstance(this).getEvnCode(), null, false);
    }
}
