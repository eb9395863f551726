/*
 * Order confirmation screen: it takes the goods list, an optional SKU and the order type from
 * intent extras, loads the user's addresses and purse data, and fills a list adapter whose price
 * changes come back through onTotalChanged. A confirm click, throttled to one per five seconds,
 * arrives in onNext, runs a region check on the goods and creates an image-code dialog. The code
 * typed there reaches onCodeEntered, which submits the order. Each network call runs on the IO
 * scheduler and reports to its own observer class on the main thread. Address picking goes through
 * ChooseShippingAddressAct with request code 518, and its results are handled in onActivityResult.
 */
package com.cytadex.android.views.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.order.mallorder.view.MineOrdersActivity;
import com.cytadex.android.adapter.mall.MallOrderGoodListviewAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.my.ChooseShippingAddressAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.CheckProductAreaDialog;
import com.cytadex.android.widget.dialog.GetImageCodeDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.order.ActivityOrderRequest;
import com.cytadex.api.request.order.OrderRequest;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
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
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认订单
 */
public class XMallOrderConfirmActivity extends UDuiActivity implements MallOrderGoodListviewAdapter.PriceChangeListener,
        CheckProductAreaDialog.OnProductActionListener,GetImageCodeDialog.ImageCodeListener, Observer {

    /**
     * Intent extra keys read in onCreate: the serialized goods list, the int order type (default
     * 0) and the serialized Skusdata.
     */
    public static final String ORDER_PRODUCT_EXTRA = "ORDER_PRODUCT_EXTRA";
    public static final String ORDER_TYPE_EXTRA = "ORDER_TYPE_EXTRA";
    public static final String ORDER_PRODUCT_SKUS = "ORDER_PRODUCT_SKUS";


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mall_confirmorder_selectadress)
    RelativeLayout mallConfirmorderSelectadress;
    @BindView(R.id.mall_confirmorder_emptyadressbtn)
    RelativeLayout emptyadressbtn;
    @BindView(R.id.order_form_list_view)
    ListView listView;
    @BindView(R.id.mall_confirmorder_bottom_totalpay)
    PriceView mallConfirmorderBottomTotalpay;
    @BindView(R.id.mall_confirmorder_confirmbtn)
    TextView mallConfirmorderConfirmbtn;
    @BindView(R.id.mall_confirmorder_uname)
    TextView mallConfirmorderUname;
    @BindView(R.id.mall_confirmorder_utelphone)
    TextView mallConfirmorderUtelphone;
    @BindView(R.id.mall_confirmorder_adress)
    TextView mallConfirmorderAdress;
    String receiverMobile;
    /**
     * First entry of goodsList; its product supplies the activityId used in onCodeEntered and all
     * the fields of createActivityOrder.
     */
    Goods goods;
    UserAddress defaultAddress;
    private ArrayList<Goods> goodsList;
    private Skusdata skuData;
    private int orderType;
    MallOrderGoodListviewAdapter adapter;
    /**
     * Chosen shipping address id. While it is null, a confirm click only shows a toast; otherwise
     * it is sent as receiverAddressId in every order request.
     */
    public Integer userAddressId;
    public GetImageCodeDialog imageCodeDialog;
    private CheckProductAreaDialog productAreaDialog;
    PurseInfo purseInfo;
    private BigDecimal vouchersTotal;
    private BigDecimal vouchersTotalBig;
    private BigDecimal goodsTotalBig;
    private String unusedText;
    /**
     * Image verification code stored by onCodeEntered and copied into each order request.
     */
    String imgCode;
    String shippingTag;
    /**
     * Address returned by the picker with RESULT_OK; whether it is set decides which observer
     * loadAddressAndCheck uses.
     */
    UserAddress selectedAddress;
    Integer shopAddressId;

    /**
     * Confirm-button clicks land here because setupViews subscribes this activity to
     * RxView.clicks, whose items are Void.
     */
    @Override
    public void onNext(Object o) {
        onImageCodeReady((Void) o);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mall_order_confirm);

        // The order type defaults to 0 when the extra is absent. skuData may be null, and then the
        // requests below use a sku id of 0 or null.
        orderType = getIntent().getIntExtra(ORDER_TYPE_EXTRA, 0);
        goodsList = (ArrayList<Goods>) getIntent().getSerializableExtra(ORDER_PRODUCT_EXTRA);
        skuData = (Skusdata) getIntent().getSerializableExtra(ORDER_PRODUCT_SKUS);

        // A missing or empty goods list ends the screen at once, so the rest of the code can read
        // goodsList.get(0) and expect the adapter to have items.
        if (goodsList == null || goodsList.size() <= 0) {
            ToastUtils.showShort(this, "未获取到购买商品");
            finish();
            return;
        }

        titleBar.setOnBackClickListener(new ConfirmOrderCloseClickListener(this));
        goods = goodsList.get(0);
        // A non-null placeholder until an address result replaces it.
        defaultAddress = new UserAddress();
        loadDefaultAddress();
        setupViews();
    }

    /**
     * Fetches the address list and hands it to AddressListObserver; when offline it only shows a
     * toast and loads nothing.
     */
    public void loadDefaultAddress() {

        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance().getCookieApi().listAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressListObserver(this));
    }

    /**
     * Fetches one address by id after the picker returns RESULT_OK; the reply goes to
     * DefaultAddressObserver.
     */
    private void loadAddressById(Long addressId) {

        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance().getCookieApi().getAddress(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultAddressObserver(this));
    }

    private void setupViews() {
        // The adapter gets this activity as both its context and its PriceChangeListener, so price
        // edits come back through onTotalChanged.
        adapter = new MallOrderGoodListviewAdapter(this, this);

        loadFreight();
        adapter.setItems(goodsList);
        adapter.setSku(skuData);
        // throttleFirst lets only the first click in each five-second window through, so rapid
        // taps do not start several region checks and dialogs.
        RxView.clicks(mallConfirmorderConfirmbtn)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(this);
    }

    /**
     * Requests the user's purse data and passes it to PurseInfoObserver with a new LoadingDialog;
     * unlike the other loaders it has no network check.
     */
    private void loadFreight() {

        ApiClient.getInstance().getPurseApi().getPurse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurseInfoObserver(this, new LoadingDialog(this)));
    }

    @Override
    protected void onRestart() {
        Log.e("onRestart", "onRestart");
        super.onRestart();
    }

    /**
     * Reloads the address list after the picker returns code 1102. AddressListRefreshObserver is
     * used when an address was picked earlier, and AddressListSelectObserver otherwise. No network
     * check is made.
     */
    private void loadAddressAndCheck() {
        if(selectedAddress!=null){
            LogUtils.debug("MallOrderConfirmActivitynew", "3333333333333");
            ApiClient.getInstance().getCookieApi().listAddresses()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddressListRefreshObserver(this));
        }else{
            LogUtils.debug("MallOrderConfirmActivitynew", "1111111111111");
            ApiClient.getInstance().getCookieApi().listAddresses()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddressListSelectObserver(this));
        }
    }


    /**
     * 调用检验区域内商品接口
     */
    private void checkProductArea() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        CheckAreaProduct cap = new CheckAreaProduct();
        cap.userAddressId = userAddressId;
        // userId is filled in only when the stored id is above 1, and is left unset otherwise.
        long userId = AppPrefs.getCurrentUserId();
        if (userId > 1)
            cap.userId = Integer.valueOf(String.valueOf(userId));
        List<ProductAreaLimit> products = new ArrayList<ProductAreaLimit>();
        ProductAreaLimit pLimit = new ProductAreaLimit();
        Product product = new Product();
        // Each adapter item becomes one ProductAreaLimit with its count, its product id and the
        // one shared sku id. The single Product object is overwritten on every pass, so after the
        // loop it holds the last item's data with its price raised by its vouchers (price 10 and
        // vouchers 2 give 12); that object goes to ProductAreaLimitObserver.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            Goods good = adapter.getItems().get(i);
            pLimit = new ProductAreaLimit();
            pLimit.num = good.product.getNumber();
            if (skuData != null) {
                pLimit.skuId = skuData.getId();
            } else {
                pLimit.skuId = null;
            }
            pLimit.productId = good.product.goodsId;
            product.name = good.product.name;
            product.thumImage = good.product.thumImage;
            product.price = good.product.price.add(new BigDecimal(good.product.vouchers));
            product.vouchers = good.product.vouchers;
            product.number = good.product.number;
            product.goodsId = good.product.goodsId;
            products.add(pLimit);
        }
        cap.prodctList = products;

        ApiClient.getInstance().getOrderService().checkProductAreaLimit(cap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductAreaLimitObserver(this, product));
    }

    /**
     * Asks the order service for the check count and passes it to CheckCodeObserver; when offline
     * it only shows a toast.
     */
    final void loadPurseInfo() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance().getOrderService().getOrderCheckCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckCodeObserver(this));
    }

    /** 从商城提交商品单品订单 */
    void submitOrder(Integer activityId) {
        // Builds one ShopOrderDetail per adapter item, each with its own one-product list, and
        // sends them together through createOrder to OrderSubmitLegacyObserver.
        OrderRequest order = new OrderRequest();
        order.receiverAddressId = userAddressId;
        order.receiverMobile = receiverMobile;
        order.imgCode = imgCode;

        List<ShopOrderDetail> shopList = new ArrayList<ShopOrderDetail>();
        List<OrderProduct> productList = new ArrayList<OrderProduct>();
        ShopOrderDetail shopOrder = new ShopOrderDetail();
        OrderProduct product = new OrderProduct();
        for (int i = 0; i < adapter.getItems().size(); i++) {
                shopOrder = new ShopOrderDetail();
                product = new OrderProduct();
                productList = new ArrayList<OrderProduct>();
                // A non-null, non-zero activityId leaves shopId null on every shop entry;
                // otherwise each entry takes its own item's shopId.
                if(activityId!=null&&activityId!=0){
                    shopOrder.shopId=null;
                }else{
                    shopOrder.shopId = adapter.getItems().get(i).product.shopId;
                }
                // The voucher count and buyer message come from the adapter as a whole, so every
                // shop entry carries the same values.
                shopOrder.vouchers = adapter.getUsedVouchers();
            shopOrder.buyerMessage = adapter.getBuyerMessage();

            product.shoppingCartId = 0;
            product.productId = adapter.getItems().get(i).product.goodsId;
            product.productCount = adapter.getItems().get(i).product.number;
            product.activityId = adapter.getItems().get(i).product.activityId;
            product.fm = StatisticsTracker.getInstance(this).getFmPath();
            // Every product uses the one skuData id, or 0 when no sku was passed in.
            if (skuData != null) {
                product.skuId = skuData.getId();
            } else {
                product.skuId = 0;
            }
            product.envId = 0;
            product.invoiceType = 0;
            product.invoiceTitle = "";

            productList.add(product);
            if (productList.size() > 0)
                shopOrder.orderProductDTOList = productList;
            shopList.add(shopOrder);
        }
        order.shopOrderDetailList = shopList;
        order.createIp = "";
        order.terminalType = "";

        ApiClient.getInstance().getOrderService().createOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderSubmitLegacyObserver(this, new LoadingDialog(this)));
    }

    /** 从商城提交商品单品订单 */
    private void createOrder() {
        Log.e("createOrderMethod", "createOrderMethod");
        // Sends the order through createOrderRecord to OrderSubmitObserver. Unlike submitOrder, it
        // sets no receiverMobile, envId or invoice fields and makes no network check.
        OrderRequest order = new OrderRequest();
        order.receiverAddressId = userAddressId;
        List<ShopOrderDetail> shopList = new ArrayList<ShopOrderDetail>();
        List<OrderProduct> productList = new ArrayList<OrderProduct>();
        ShopOrderDetail shopOrder = new ShopOrderDetail();
        OrderProduct product = new OrderProduct();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            shopOrder.shopId = adapter.getItems().get(i).product.shopId;
            shopOrder.buyerMessage = adapter.getBuyerMessage();
            shopOrder.vouchers = adapter.getUsedVouchers();

            product.shoppingCartId = 0;
            product.productId = adapter.getItems().get(i).product.goodsId;
            product.productCount = adapter.getItems().get(i).product.number;
            product.activityId = adapter.getItems().get(i).product.activityId;
            product.fm = StatisticsTracker.getInstance(this).getFmPath();
            if (skuData != null) {
                product.skuId = skuData.getId();
            } else {
                product.skuId = 0;
            }

            productList.add(product);
            if (productList.size() > 0)
                shopOrder.orderProductDTOList = productList;
            shopList.add(shopOrder);

        }
        order.shopOrderDetailList = shopList;
        order.imgCode = imgCode;

        ApiClient.getInstance().getOrderService().createOrderRecord(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderSubmitObserver(this, new LoadingDialog(this)));


    }

    /** 从商城提交秒杀商品订单 */
    private void createActivityOrder() {
        Log.e("createActivityOrder", "createActivityOrder");
        // Builds a single-product order from goods, the first list item, rather than from the
        // adapter's list, and sends it to OrderSubmitAltObserver.
        ActivityOrderRequest order = new ActivityOrderRequest();
        order.buyerMessage = adapter.getBuyerMessage();
        order.invoiceType = "0";
        order.invoiceTitle = "";
        order.receiverAddressId = userAddressId;
        order.vouchers = adapter.getUsedVouchers();
        order.productId = goods.product.goodsId;
        // A product id of 0 forces the count to 0, and activityId is copied only when it is
        // non-null and non-zero.
        if (order.productId != 0) {
            order.productCount = goods.product.number;
        } else {
            order.productCount = 0;
        }
        if (goods.product.activityId != null && goods.product.activityId != 0) {
            order.activityId = goods.product.activityId;
        }
        order.imgCode = imgCode;
        order.createIp = "";
        order.terminalType = "";
        if (skuData != null) {
            order.productSpecId = skuData.getId();
        } else {
            order.productSpecId = 0;
        }
        order.fm = StatisticsTracker.getInstance(this).getFmPath();

        // The offline check comes after the request is built, so when offline the built request is
        // dropped and only a toast appears.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance().getOrderService().createActivityOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderSubmitAltObserver(this, new LoadingDialog(this)));
    }

    @OnClick(R.id.mall_confirmorder_emptyadressbtn)
    void onEmptyAddressClick() {
        // Both address rows open the picker with request code 518; this one passes no current
        // address id.
        Intent intent = new Intent(XMallOrderConfirmActivity.this, ChooseShippingAddressAct.class);
        startActivityForResult(intent, 518);
        animRightToLeft();
    }

    @OnClick(R.id.mall_confirmorder_selectadress)
    void onSelectAddressClick() {
        Intent intent = new Intent(XMallOrderConfirmActivity.this, ChooseShippingAddressAct.class);
        // Passes the current address id to the picker under the extra key shopAddressId.
        intent.putExtra("shopAddressId", userAddressId);
        startActivityForResult(intent, 518);
        animRightToLeft();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {

            // Both address rows are hidden when the picker returns an address result, before it
            // is handled.
            case 518://选择地址

                if (resultCode == Activity.RESULT_OK || resultCode == 1102) {
                    emptyadressbtn.setVisibility(View.GONE);
                    mallConfirmorderSelectadress.setVisibility(View.GONE);
                }
                // RESULT_OK carries the chosen address under "address"; only its id is used here,
                // to reload the full record.
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("333", "333");
                    selectedAddress = data.getParcelableExtra("address");
                    loadAddressById(Long.valueOf(selectedAddress.getId().longValue()));
                    LogUtils.debug("MallOrderConfirmActivitynew","111111111111111");
                }
                // Code 1102 carries a tag and an address under "back_address"; that address
                // replaces defaultAddress before the list is reloaded.
                if (resultCode == 1102) {
                    Log.e("444", "444");
                    shippingTag = data.getStringExtra("tag");
                    defaultAddress = data.getParcelableExtra("back_address");
                    loadAddressAndCheck();
                    LogUtils.debug("MallOrderConfirmActivitynew","2222222222222222");
                }
                break;
            // Request code 768 with RESULT_OK opens the order list and closes this screen.
            case 768:
                if(resultCode==Activity.RESULT_OK){
                    Intent intent=new Intent(XMallOrderConfirmActivity.this, MineOrdersActivity.class);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }


    private void updatePrice() {

        // Each pass adds the item's price plus vouchers to the running total and multiplies that
        // sum by the item's count, and vouchersTotal is reassigned from the current item. With one
        // item of price 10, vouchers 2 and count 3, the total is (0 + 12) × 3 = 36, vouchersTotal
        // is 2 × 3 = 6, and the view shows 36 plus the adapter total minus 6.
        BigDecimal goodsTotalPrice = new BigDecimal(0.0);
        for (int i = 0; i < goodsList.size(); i++) {
            BigDecimal goodsPrice = goodsList.get(i).product.price.add(new BigDecimal("" + goodsList.get(i).product.vouchers));
            goodsTotalPrice = goodsTotalPrice.add(goodsPrice).multiply(new BigDecimal(goodsList.get(i).product.number));
            vouchersTotal = new BigDecimal("" + goodsList.get(i).product.vouchers).multiply(new BigDecimal(goodsList.get(i).product.number));
            Log.e("Vs", vouchersTotal.toString());
        }
        Log.e("goodsTotalPrice", goodsTotalPrice.toString());
        Log.e("getOrderFreiht", adapter.getTotalPrice().toString());
        Log.e("vouchers", vouchersTotal.toString());
        mallConfirmorderBottomTotalpay.setPriceTextBold(true);
        mallConfirmorderBottomTotalpay.setPriceUnit(true);
        mallConfirmorderBottomTotalpay.setPriceColor(ContextCompat.getColor(this, R.color.primary));
        mallConfirmorderBottomTotalpay.setPrice(goodsTotalPrice.add(adapter.getTotalPrice()).subtract(vouchersTotal));
        // The voucher badge shows the integer part of vouchersTotal, and is cleared when that is
        // zero.
        if (vouchersTotal != null && vouchersTotal.compareTo(BigDecimal.ZERO) != 0)
            mallConfirmorderBottomTotalpay.setPriceUDui("" + vouchersTotal.intValue());
        else
            mallConfirmorderBottomTotalpay.setPriceUDui(null);

    }

    @Override
    public void onCodeEntered(String imgCode) {

        // Both branches pass the first item's activityId to submitOrder and differ only in their
        // log line. The dialog is dismissed after the request has been started.
        this.imgCode = imgCode;
        if (goods.product.activityId != null && goods.product.activityId != 0) {
            Integer activityId = goods.product.activityId;
            LogUtils.debug("MallOrderConfirmActivity1111111111", "------2222222222222--------->" + activityId);

            submitOrder(activityId);


        } else {
            Integer activityId = goods.product.activityId;
            LogUtils.debug("MallOrderConfirmActivity1111111111", "------1111111--------->" + activityId);
            submitOrder(activityId);
        }
        imageCodeDialog.dismiss();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void onImageCodeReady(Void aVoid) {
        // Without an address id the click only shows a toast. Otherwise the region check starts
        // and a new image-code dialog is created with this activity as its listener; this method
        // does not show it.
        if (userAddressId == null) {
            ToastUtils.showShort(getApplication(), "请先新增收货地址");
        } else {
            checkProductArea();
            imageCodeDialog = new GetImageCodeDialog(XMallOrderConfirmActivity.this, this);
        }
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
    protected void onDestroy() {
        // The dialog's views are unbound before the activity is torn down, and its bitmap is
        // recycled only after super.onDestroy.
        if (imageCodeDialog != null)
            imageCodeDialog.unbindViews();
        super.onDestroy();
        if (imageCodeDialog != null) {
            imageCodeDialog.recycleBitmap();
        }
    }

    @Override
    public void onTotalChanged(BigDecimal fr, int usedVouchers, BigDecimal realPrice) {
        mallConfirmorderBottomTotalpay.setPriceTextBold(true);
        mallConfirmorderBottomTotalpay.setPriceUnit(true);
        mallConfirmorderBottomTotalpay.setPriceColor(ContextCompat.getColor(this, R.color.primary));
        // The shown total is fr plus the adapter's total minus usedVouchers; for example fr 5, an
        // adapter total of 20 and 3 used vouchers give 22. The adapter total is rebuilt as a new
        // BigDecimal from its string form.
        mallConfirmorderBottomTotalpay.setPrice(fr.add(new BigDecimal(""+adapter.getTotalPrice()).subtract(new BigDecimal(usedVouchers))));
        // The voucher badge appears only when at least one voucher is used.
        if (usedVouchers > 0)
            mallConfirmorderBottomTotalpay.setPriceUDui(usedVouchers + "");
        else
            mallConfirmorderBottomTotalpay.setPriceUDui(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, it logs tracking event T002 with the current environment
        // code.
        StatisticsTracker.getInstance(this).trackEvent("T002", StatisticsTracker.getInstance(this).getEvnCode(), null, false);
    }

    @Override
    public void onBackCarClick(CheckProductAreaDialog dlg) {
        // Dismisses the region-check dialog when one is given, then leaves the screen.
        if (dlg != null) dlg.dismiss();
        finish();
    }

    @Override
    public void onRemoveGoodClick(CheckProductAreaDialog dlg, ArrayList<Product> products) {

    }
}
