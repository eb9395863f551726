/*
 * Shows a confirmation screen for buying one product (optionally one chosen SKU) and submits it as
 * an order. onCreate reads the goods and SKU from the intent, fetches the user's purse, and routes
 * throttled submit-button clicks into onNext. A click is validated in validateAndSubmit, which
 * calls requestImageCode, and CheckCodeSubscriber receives the result; onCodeEntered stores the
 * entered code and calls submitOrder, which builds one OrderRequest holding one shop detail with
 * one product. Quantity changes from GoodsOrderView arrive in onTotalPriceChanged, which writes
 * goods.product.number and refreshes voucher state, gifted-voucher text and price.
 * goods.product.number, ticketDeduction, purseInfo and imageCode are the state these methods
 * share.
 */
package com.cytadex.android.activitys.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.order.mallorder.view.MineOrdersActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.GetImageCodeDialog;
import com.cytadex.android.widget.goods.GoodsOrderView;
import com.cytadex.android.widget.order.PhoneInputView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.order.OrderRequest;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.order.OrderProduct;
import com.cytadex.domain.order.ShopOrderDetail;
import com.cytadex.domain.user.PurseInfo;
import com.cytadex.util.AppPrefs;
import com.cytadex.utils.ValidationUtils;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The activity is its own listener for the voucher switch, image-code entry and quantity changes,
 * and its own Observer for submit-button clicks.
 */
public class OrderSubmitActivity extends UDuiActivity implements CompoundButton.OnCheckedChangeListener
    ,GetImageCodeDialog.ImageCodeListener,GoodsOrderView.OnTotalPriceChangeListener,rx.Observer<Object> {



    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.order_submit_phone) PhoneInputView phoneInputView;
    @BindView(R.id.order_submit_price) TextView orderSubmitPriceView;
    @BindView(R.id.order_submit_give_ticket) TextView giveTieckView;
    @BindView(R.id.order_submit_max_ticket) TextView maxTicketView;
    @BindView(R.id.order_submit_ticket) TextView mTicketView;
    @BindView(R.id.order_submit_btn_ticket) SwitchButton btnTicket;
    @BindView(R.id.order_submit_btn_enter) Button orderSubmitBtnEnter;
    @BindView(R.id.order_submit_voucher_layout) RelativeLayout voucherLayout;
    @BindView(R.id.order_submit_total_number) TextView goodsTotalNumberView;
    @BindView(R.id.order_submit_total_price) TextView goodsTotalPriceView;
    @BindView(R.id.order_submit_goods) GoodsOrderView goodsOrderView;

    private Integer activityId;
    private int orderType;
    /**
     * Vouchers to deduct while the switch is on. updateVoucherState sets it to the smaller of the
     * purse balance and the order maximum, and submitOrder sends it as shopOrderDetail.vouchers.
     */
    private int ticketDeduction;
    private Goods goods;
    /**
     * Chosen SKU, possibly null; when present, its price, vouchers and stock are used instead of
     * the product's.
     */
    private Skusdata skusData;
    /**
     * Not assigned by any method in this class, yet updateVoucherState dereferences it, so it must
     * be set before any quantity change reaches that method.
     */
    PurseInfo purseInfo;
    int count;
    /**
     * Filled by onCodeEntered and sent as request.imgCode.
     */
    String imageCode;
    public static final String ORDER_TYPE_EXTRA = "ORDER_TYPE_EXTRA";
    public static final String ORDER_PRODUCT_EXTRA = "ORDER_PRODUCT_EXTRA";
    public static final String ORDER_PRODUCT_SKUS = "ORDER_PRODUCT_SKUS";

    /**
     * A new dialog is created on each validated click; onDestroy releases only the most recent
     * one.
     */
    public GetImageCodeDialog imageCodeDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_submit_activity);
        orderType = getIntent().getIntExtra("order_type_extra", 0);
        goods = (Goods) getIntent().getSerializableExtra("order_product_extra");
        skusData = (Skusdata) getIntent().getSerializableExtra(ORDER_PRODUCT_SKUS);
        // Without goods nothing can be priced or ordered, so the screen shows a toast and closes.
        if (goods == null) {
            ToastUtils.showShort(this, "未获取到购买商品");
            finish();
        } else {
            activityId = goods.product.getActivityId();
            // The purse is fetched on the io scheduler and delivered on the main thread, with a
            // loading dialog passed to the subscriber.
            ApiClient.getInstance().getPurseApi().getPurse()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PurseInfoSubscriber2(this, new LoadingDialog(this)));
            // throttleFirst passes the first click and drops further clicks for 5 seconds, so a
            // burst of taps starts only one validation; each click that passes arrives in onNext.
            com.jakewharton.rxbinding.view.RxView.clicks(orderSubmitBtnEnter)
                    .throttleFirst(5, TimeUnit.SECONDS)
                    .subscribe(this);
            title_bar.setOnBackClickListener(new OrderSubmitCloseClickListener(this));

        }
    }



    /**
     * Prefills the stored mobile number, wires the switch and quantity listeners, and hands goods
     * and SKU to GoodsOrderView. It then runs onTotalPriceChanged once with the current quantity
     * so the voucher and price texts are filled before any user change.
     */
    public void setupViews(){
        //优化输入手机号体验
        if (!AppPrefs.getUserMobile().equals("")) {
            phoneInputView.setPhone(AppPrefs.getUserMobile());
        }
        btnTicket.setOnCheckedChangeListener(this);
        goodsOrderView.setOnTotalPriceChangeListener(this);
        goodsOrderView.setGoods(goods,skusData);
        if (goods != null && goods.product != null && goods.product.number != null) {
            // onTotalPriceChanged never reads its price argument, so the zero here does not affect
            // the display.
            onTotalPriceChanged(new BigDecimal(0).setScale(2, BigDecimal.ROUND_DOWN), goods.product.number.intValue());
        }
    }

    @Override
    public void onNext(Object o) {
        validateAndSubmit((Void) o);

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }


    /**
     * Checks run in order and stop at the first failure: empty phone, a length other than 11, then
     * ValidationUtils.isMobileNumber. A 10-digit number fails at the length check and never
     * reaches the pattern check.
     */
    public void validateAndSubmit(Void v) {
        //校验手机号
        if (TextUtils.isEmpty(phoneInputView.getPhone())) {
            ToastUtils.showReplacing(this, "请输入联系人手机号");
            return;
        }
        if (phoneInputView.getPhone().length() != 11) {
            ToastUtils.showReplacing(this, "手机格式不正确");
            return;
        }
        if (!ValidationUtils.isMobileNumber(phoneInputView.getPhone())) {
            ToastUtils.showReplacing(this, "手机格式不正确");
            return;
        }
        // requestImageCode only queries the order check count; what happens with the dialog
        // afterwards is up to CheckCodeSubscriber.
        imageCodeDialog = new GetImageCodeDialog(this, this);
        requestImageCode();
    }

    private void requestImageCode() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            ApiClient.getInstance().getOrderService().getOrderCheckCount()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CheckCodeSubscriber(this));
        }
    }

    /**
     * Relies on goods being non-null (guaranteed by onCreate), on goods.product.number being
     * current, and on imageCode from onCodeEntered.
     */
    public void submitOrder() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            //订单请求内容
            OrderRequest request = new OrderRequest();
            request.receiverMobile = phoneInputView.getPhone();
            request.imgCode = imageCode;
            List<OrderProduct> orderProductList = new ArrayList<>();
            List<ShopOrderDetail> shopOrderDetailList = new ArrayList<>();
            ShopOrderDetail shopOrderDetail = new ShopOrderDetail();
            OrderProduct orderProduct = new OrderProduct();
            orderProduct.productId = goods.product.goodsId;
            if(skusData!=null){
                orderProduct.skuId = skusData.getId();
            }else{
                orderProduct.skuId = goods.product.skus.get(0).getId();
            }

            orderProduct.productCount = goods.product.number;
            orderProduct.activityId = goods.product.activityId;
            orderProduct.invoiceType = 0;
            orderProduct.invoiceTitle = "";
            orderProduct.fm = StatisticsTracker.getInstance(this).getFmPath();
            orderProductList.add(orderProduct);
            shopOrderDetail.shopId = goods.product.shopId;
            shopOrderDetail.buyerMessage = "";
            // Vouchers are sent only when the switch is on; otherwise the order deducts zero.
            if (btnTicket.isChecked()) {
                shopOrderDetail.vouchers = ticketDeduction;
            } else {
                shopOrderDetail.vouchers = 0;
            }
            shopOrderDetail.orderProductDTOList = orderProductList;
            shopOrderDetailList.add(shopOrderDetail);
            request.shopOrderDetailList = shopOrderDetailList;
            Log.e("str",new Gson().toJson(request));
            ApiClient.getInstance().getOrderService().createOrder(request)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderSubmitSubscriber(this,new LoadingDialog(this)));
        }
    }

    @Override
    protected boolean isAuth(){
        return true;
    }

    @Override
    protected boolean isBundingPhoneAuth(){
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful result for request 768, the orders list opens and this screen closes.
        if (requestCode == 768 && resultCode == Activity.RESULT_OK){
            startActivity(new Intent(this, MineOrdersActivity.class));
            finish();
        }
    }

    @Override
    public void onTotalPriceChanged(BigDecimal totalPrice, int number) {
        if(null != skusData){
            if(skusData.getStock()==1){
                number = skusData.getStock();
            }
        }else {
            if(goods.product.stock==1){
                number=1;
            }
        }
        goods.product.number = number;
        // These labels read from goodsOrderView itself, not from the possibly clamped number.
        goodsTotalNumberView.setText("共" + goodsOrderView.getNumber() + "件商品");
        goodsTotalPriceView.setText("￥" + goodsOrderView.getTotalPrice());
        // updateVoucherState runs first because it sets ticketDeduction and the switch state that
        // the two text updates read.
        updateVoucherState();
        updateGiveTicketText();
        updatePriceText();
    }

    /**
     * Total is (unit price + unit vouchers) × quantity, rounded down to two decimals. For example,
     * price 10.50, vouchers 5 and quantity 2 give 31.00; with the switch on and ticketDeduction
     * 10, the text becomes ¥21.00 plus 10 vouchers.
     */
    private void updatePriceText(){
        if(skusData != null){
            BigDecimal price = (skusData.getPrice().add(new BigDecimal(skusData.getVouchers()))).multiply(new BigDecimal(goods.product.number));
            if(btnTicket.isChecked()){
                orderSubmitPriceView.setText("¥" + price.subtract(new BigDecimal(ticketDeduction)).setScale(2,BigDecimal.ROUND_DOWN) + "+" + ticketDeduction + "优劵");
            }else {
                orderSubmitPriceView.setText("¥" + price.setScale(2,BigDecimal.ROUND_DOWN));
            }

        }else {
            // Without an SKU, the price text changes only when price, vouchers and number are all
            // set; otherwise the old text stays.
            if(goods.product.price != null && goods.product.vouchers != null && goods.product.number != null){
                BigDecimal price = (goods.product.price.add(new BigDecimal(goods.product.vouchers))).multiply(new BigDecimal(goods.product.number));
                LogUtils.error("g",price+"");
                if(btnTicket.isChecked()){
                    orderSubmitPriceView.setText("¥" + price.subtract(new BigDecimal(ticketDeduction)).setScale(2,BigDecimal.ROUND_DOWN) + "+" + ticketDeduction + "优劵");
                }else {
                    orderSubmitPriceView.setText("¥" + price.setScale(2,BigDecimal.ROUND_DOWN));
                }
            }
        }
    }

    /**
     * 切换使用优惠券
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling the switch does not recompute ticketDeduction; it only re-renders the texts
        // using the value from the last updateVoucherState.
        updateGiveTicketText();
        updatePriceText();
        if (isChecked) {
            mTicketView.setTextColor(ContextCompat.getColor(this, R.color.minor));
        } else {
            mTicketView.setTextColor(ContextCompat.getColor(this, R.color.font));
        }
    }

    /**
     * 更新优惠券文字
     */
    private void updateGiveTicketText(){
        // With the switch on, no vouchers are gifted.
        if(btnTicket.isChecked()){
            giveTieckView.setText("赠送0优券");
        }else {
            if(skusData != null){
                if(goods.product.number != null){
                    // The cast applies to the sum before multiplying. For example, price 9.99 plus
                    // 3 vouchers gives (int)12.99 = 12, and ×2 gives 24 gifted.
                    giveTieckView.setText("赠送" + (int)(skusData.getPrice().doubleValue() + skusData.getVouchers().intValue())*goods.product.number.intValue() + "优券");
                }else {
                    giveTieckView.setText("赠送0优券");
                }

            }else {
                if(goods.product.price != null && goods.product.vouchers != null && goods.product.number != null){
                    giveTieckView.setText("赠送" + (int)(goods.product.price.doubleValue() + goods.product.vouchers)*goods.product.number.intValue() + "优券");
                }
            }
        }
    }



    /**
     * 更新优惠券信息
     */
    final void updateVoucherState() {
        // A product without vouchers hides both the deduction row and the gifted-voucher text.
        if (goods.product.vouchers==null){
            voucherLayout.setVisibility(View.GONE);
            giveTieckView.setVisibility(View.GONE);
        }else{
            if (goods != null && goods.product != null && goods.product.number != null){
                int maxVouchers;
                if(skusData == null){
                    // Maximum deduction is vouchers per unit × quantity, using the SKU's vouchers
                    // when an SKU is chosen. For example, 5 × 3 gives 15.
                    maxVouchers = goods.product.vouchers * goods.product.number;
                }else {
                    maxVouchers =  (skusData.getVouchers()) * goods.product.number;
                }
                maxTicketView.setText("（最多抵扣" + maxVouchers + "劵）");
                // The switch is turned off and disabled when the balance is missing or zero, or
                // nothing can be deducted. ticketDeduction keeps its old value, but with the
                // switch off neither the price text nor submitOrder reads it.
                if (purseInfo.getVouchers() == null || maxVouchers <=0 || purseInfo.getVouchers() <= 0) {//用户优惠券为空或为零;或者本次购买最多可抵扣优惠券为零
                    btnTicket.setChecked(false);
                    btnTicket.setEnabled(false);
                    mTicketView.setText("优券抵扣￥" + maxVouchers);
                    mTicketView.setTextColor(ContextCompat.getColor(this, R.color.font));
                    return;
                }
                btnTicket.setChecked(true);
                btnTicket.setEnabled(true);
                mTicketView.setTextColor(ContextCompat.getColor(this, R.color.minor));
                // Deduction is the smaller of balance and maximum: balance 50 with maximum 20
                // deducts 20; balance 8 deducts 8.
                if (purseInfo.getVouchers() > maxVouchers) {
                    ticketDeduction = maxVouchers;
                    mTicketView.setText("优券抵扣￥" + maxVouchers);
                } else {
                    ticketDeduction = purseInfo.getVouchers();
                    mTicketView.setText("优券抵扣￥" + purseInfo.getVouchers());
                }
            }
        }
    }

    //按下确定按钮后，输入图片验证码后回调
    @Override
    public void onCodeEntered(String code) {
        // The code is stored before submitOrder runs because submitOrder reads it into the
        // request.
        this.imageCode = code;
        Log.e("imagecode1",code);
        submitOrder();
        imageCodeDialog.dismiss();

    }

    @Override
    protected void onDestroy() {
        // The dialog's views are unbound before the base teardown, and its bitmap is recycled
        // after it.
        if (imageCodeDialog != null) {
            imageCodeDialog.unbindViews();
        }
        super.onDestroy();
        if (imageCodeDialog != null) {
            imageCodeDialog.recycleBitmap();
        }
    }

}
