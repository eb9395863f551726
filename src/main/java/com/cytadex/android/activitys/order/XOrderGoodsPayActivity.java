/*
 * Checkout screen for one goods item passed in the intent. onCreate closes the screen if the goods
 * extra is missing, otherwise stores the Goods and the delivery mode and starts loadGoods, which
 * fetches the purse off the main thread and hands the result to PurseInfoSubscriber3. updateViews
 * needs goods to be set; it fills the form and registers this activity with the goods view, so
 * later quantity changes reach onTotalPriceChanged and rewrite goods.product.number and the price
 * summary. The pay button turns that state into a one-product OrderRequest and submits it through
 * OrderSubmitSubscriber2; onPaySuccess then opens the order detail screen.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiPayActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.goods.GoodsOrderView;
import com.cytadex.android.widget.order.PayMethodView;
import com.cytadex.android.widget.order.PhoneInputView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.order.OrderRequest;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.order.OrderProduct;
import com.cytadex.domain.order.ShopOrderDetail;
import com.cytadex.util.AppPrefs;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class XOrderGoodsPayActivity extends UDuiPayActivity implements GoodsOrderView.OnTotalPriceChangeListener {
    /**
     * Intent extra keys: the serialized Goods is required, the delivery mode int is optional.
     */
    public static final String GOODS_EXTRA = "ORDER_GOODS_PAY_GOODS_EXTRA";
    public static final String PAY_METHOD_EXTRA = "ORDER_GOODS_PAY_METHOD_EXTRA";

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.order_goods_pay_goods)
    GoodsOrderView orderGoodsPayGoods;

    @BindView(R.id.order_goods_pay_deliver)
    TextView orderGoodsPayDeliver;

    @BindView(R.id.order_goods_pay_number)
    TextView orderGoodsPayNumber;

    @BindView(R.id.order_goods_pay_price)
    TextView orderGoodsPayPrice;

    @BindView(R.id.order_goods_pay_total_price)
    TextView orderGoodsPayTotalPrice;

    @BindView(R.id.order_goods_pay_give_voucher)
    TextView orderGoodsPayGiveVoucher;

    @BindView(R.id.order_goods_pay_method)
    PayMethodView orderGoodsPayMethod;

    @BindView(R.id.order_goods_pay_receive_layout)
    LinearLayout orderGoodsPayReceiveLayout;

    @BindView(R.id.order_goods_pay_phone)
    PhoneInputView orderGoodsPayPhone;

    @BindView(R.id.order_goods_pay_user_name)
    TextView orderGoodsPayUserName;

    @BindView(R.id.order_goods_pay_user_phone)
    TextView orderGoodsPayUserPhone;

    @BindView(R.id.order_goods_pay_user_address)
    TextView orderGoodsPayUserAddress;

    private Goods goods;

    // 1: pick up in store, otherwise home delivery
    private int payMethod = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_goods_pay_activity);

        // Without goods nothing can be shown, so the screen finishes; the return keeps the rest of
        // onCreate from running.
        if (!getIntent().hasExtra(GOODS_EXTRA)) {
            ToastUtils.showShort(this, "未查询到相关商品");
            finish();
            return;
        }

        goods = (Goods) getIntent().getSerializableExtra(GOODS_EXTRA);
        // Falls back to 1, store pickup, when the extra is absent.
        payMethod = getIntent().getIntExtra(PAY_METHOD_EXTRA, 1);
        loadGoods();

        title_bar.setOnBackClickListener(new FinishClickListener(this));
    }


    private void loadGoods() {
        // The purse request runs on an io thread and is observed on the main thread; the
        // subscriber gets a new loading dialog.
        ApiClient.getInstance().getPurseApi().getPurse()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurseInfoSubscriber3(this, new LoadingDialog(this)));
    }

    final void updateViews() {
        // Pickup shows the phone input and hides the address block; any other mode does the
        // reverse.
        if (payMethod == 1) {
            orderGoodsPayDeliver.setText("提货方式：到店自提");
            orderGoodsPayReceiveLayout.setVisibility(View.GONE);
            orderGoodsPayPhone.setVisibility(View.VISIBLE);
        } else {
            orderGoodsPayDeliver.setText("提货方式：送货上门");
            orderGoodsPayReceiveLayout.setVisibility(View.VISIBLE);
            orderGoodsPayPhone.setVisibility(View.GONE);
        }
        if (AppPrefs.getUserMobile() != null) {
            orderGoodsPayPhone.setPhone(AppPrefs.getUserMobile());
        }

        orderGoodsPayGoods.setGoods(goods, null);
        orderGoodsPayGoods.setOnTotalPriceChangeListener(this);
        // The voucher and price texts set here are rewritten with totals by updatePriceSummary at
        // the end of this method.
        orderGoodsPayGiveVoucher.setText("赠送" + goods.product.price + "优券");
        orderGoodsPayNumber.setText(goods.product.number.toString());
        orderGoodsPayPrice.setText(goods.product.price.toString());
        updatePriceSummary();
    }

    @OnClick(R.id.order_goods_pay_btn)
    public void onBtnPayClick() {
        if (!AppUtils.isNetworkAvailable(this,false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        OrderRequest orderRequest = new OrderRequest();
         // Pickup requires a non-empty phone of exactly 11 characters, which becomes
         // receiverMobile; other modes send receiverAddressId 0 and no mobile.
         if (payMethod == 1){
            if (TextUtils.isEmpty(orderGoodsPayPhone.getPhone())){
                ToastUtils.showShort(this,"请输入手机号");
                return;
            }
            if (orderGoodsPayPhone.getPhone().length() != 11){
                ToastUtils.showShort(this,"请输入正确手机号");
                return;
            }
            orderRequest.receiverMobile = orderGoodsPayPhone.getPhone();
        }else {
            orderRequest.receiverAddressId = 0;
        }
        // The request holds one shop detail containing one product line, taking id, count,
        // activity and shop from goods.
        List<OrderProduct> products = new ArrayList<>();
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.productId = goods.product.goodsId;
        orderProduct.productCount = goods.product.number;
        orderProduct.activityId = goods.product.activityId;
        orderProduct.noDisPartFee = 0D;
        orderProduct.shopId = goods.shop.shopId;
        // Attaches the tracker's current fm path to the product line.
        orderProduct.fm = StatisticsTracker.getInstance(this).getFmPath();
        products.add(orderProduct);
        ShopOrderDetail shopOrderDetail = new ShopOrderDetail();
        shopOrderDetail.shopId = goods.shop.shopId.intValue();
        shopOrderDetail.orderProductDTOList = products;
        orderRequest.shopOrderDetailList = new ArrayList<>();
        orderRequest.shopOrderDetailList.add(shopOrderDetail);
        ApiClient.getInstance().getOrderService().createOrder(orderRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderSubmitSubscriber2(this, new LoadingDialog(this)));
    }

    private void updatePriceSummary() {
        // Total is unit price times quantity, e.g. 12.50 × 3 = 37.50; the voucher text truncates
        // with intValue to 37 and the total shows as ￥37.50.
        BigDecimal totalPrice = goods.product.price.multiply(new BigDecimal(goods.product.number));
        orderGoodsPayGiveVoucher.setText("赠送" + totalPrice.intValue() + "优券");
        orderGoodsPayTotalPrice.setText("￥" + totalPrice);
        // The price label mirrors the total text rather than the unit price.
        orderGoodsPayPrice.setText(orderGoodsPayTotalPrice.getText());
    }

    @Override
    public void onTotalPriceChanged(BigDecimal totalPrice, int totalNumber) {
        // The reported totalPrice is ignored; the summary is recomputed from the unit price and
        // the new count.
        goods.product.number = totalNumber;
        orderGoodsPayNumber.setText(goods.product.number.toString());
        updatePriceSummary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.registerWeixin();
    }

    @Override
    public void onPaySuccess(String orderNo) {
        Intent intent = new Intent(this, OrderGoodsPayDetailActivity.class);
        intent.putExtra("ORDER_NO_EXTRA", orderNo);
        startActivity(intent);
        finish();
    }

    /**
     * Failure and cancellation leave the user on this screen with no further action.
     */
    @Override
    public void onPayFailed() {

    }

    @Override
    public void onPayCancelled() {

    }
    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected boolean isBundingPhoneAuth() {
        return true;
    }

}
