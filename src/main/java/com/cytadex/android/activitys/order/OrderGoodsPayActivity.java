/*
 * Shows the checkout for one goods item passed in through the intent and submits it as an order.
 * onCreate reads the goods and delivery type and starts loading pay info. refreshView fills the
 * delivery, phone, goods and price views and registers this activity as the goods view's quantity
 * listener. Quantity changes are written back into the goods object, so the price labels and the
 * later order request both use the new count. The pay button validates input and sends a request
 * on an IO thread, and onOrderCreated opens the order detail screen.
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
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.goods.GoodsOrderView;
import com.cytadex.android.widget.goods.GoodsTotalPriceListener;
import com.cytadex.android.widget.order.PayMethodView;
import com.cytadex.android.widget.order.PhoneInputView;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.order.OrderRequest;
import com.cytadex.common.UserInfoStore;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.order.OrderProduct;
import com.cytadex.domain.order.ShopOrderDetail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 商品类型订单支付
 */
public class OrderGoodsPayActivity extends UDuiPayActivity implements GoodsTotalPriceListener {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.order_goods_pay_deliver)
    TextView orderGoodsPayDeliver;
    @BindView(R.id.order_goods_pay_phone)
    PhoneInputView orderGoodsPayPhone;
    @BindView(R.id.order_goods_pay_user_name)
    TextView orderGoodsPayUserName;
    @BindView(R.id.order_goods_pay_user_phone)
    TextView orderGoodsPayUserPhone;
    @BindView(R.id.order_goods_pay_user_address)
    TextView orderGoodsPayUserAddress;
    @BindView(R.id.order_goods_pay_receive_layout)
    LinearLayout orderGoodsPayReceiveLayout;
    @BindView(R.id.order_goods_pay_goods)
    GoodsOrderView orderGoodsPayGoods;
    @BindView(R.id.order_goods_pay_give_voucher)
    TextView orderGoodsPayGiveVoucher;
    @BindView(R.id.order_goods_pay_price)
    TextView orderGoodsPayPrice;
    @BindView(R.id.order_goods_pay_number)
    TextView orderGoodsPayNumber;
    @BindView(R.id.order_goods_pay_total_price)
    TextView orderGoodsPayTotalPrice;
    @BindView(R.id.order_goods_pay_method)
    PayMethodView orderGoodsPayMethod;

    //提货方式
    private int deliverType = 1;
    //当前商品
    private Goods goods;

    @Override
    protected boolean isAuth() {
        return true;
    }

    //提交订单
    @OnClick(R.id.btn_pay)
    public void onBtnPayClick() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
            return;
        }
        OrderRequest request = new OrderRequest();
        // Types other than 1 are shown as home delivery by refreshView, and the request then
        // carries address id 0 and no mobile. Type 1 (self-pickup) requires a phone of exactly 11
        // characters: for example, a 10-digit entry is rejected with the second toast.
        if (deliverType != 1) {
            request.receiverAddressId = 0;
        } else {
            if (TextUtils.isEmpty(orderGoodsPayPhone.getPhone())) {
                ToastUtils.showShort(this, "请输入手机号");
                return;
            }
            if (orderGoodsPayPhone.getPhone().length() != 11) {
                ToastUtils.showShort(this, "请输入正确手机号");
                return;
            }
            request.receiverMobile = orderGoodsPayPhone.getPhone(); // 收货人手机号
        }
        // The order holds one shop entry with one product line, built from the goods passed in.
        // productCount includes any quantity change made through onTotalPriceChanged.
        List<OrderProduct> products = new ArrayList<>();
        OrderProduct op = new OrderProduct();
        op.productId = goods.product.goodsId;
        op.productCount = goods.product.number;
        op.activityId = goods.product.activityId;
        op.noDisPartFee = 0.00;
        op.shopId = goods.shop.shopId;
        products.add(op);
        ShopOrderDetail shopOrderDetail = new ShopOrderDetail();
        shopOrderDetail.shopId = goods.shop.shopId.intValue();
        shopOrderDetail.orderProductDTOList = products;
        request.shopOrderDetailList = new ArrayList<>();
        request.shopOrderDetailList.add(shopOrderDetail);
        // The request runs on an IO thread, and PayOrderSubscriber receives the result on the main
        // thread along with a loading dialog.
        ApiClient.getInstance().getOrderService().createOrder(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayOrderSubscriber(this, new LoadingDialog(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_goods_pay);
        // Without the goods extra there is nothing to show or order, so the screen finishes.
        // Returning here means goods is set for every later method.
        if (!getIntent().hasExtra("ORDER_GOODS_PAY_GOODS_EXTRA")) {
            ToastUtils.showShort(this, "未查询到相关商品");
            finish();
            return;
        }
        goods = (Goods) getIntent().getSerializableExtra("ORDER_GOODS_PAY_GOODS_EXTRA");
        //获取提货方式
        deliverType = getIntent().getIntExtra("ORDER_GOODS_PAY_METHOD_EXTRA", 1);
        loadPayInfo();
        title_bar.setOnBackClickListener(new BackClickListener(this));
    }

    //加载支付信息
    private void loadPayInfo() {
        ApiClient.getInstance().getPayService().getPayInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayInfoSubscriber(this, new LoadingDialog(this)));
    }

    //刷新UI
    final void refreshView() {
        // Type 1 shows the phone input and hides the receiver block, and any other value does the
        // reverse. This matches which fields onBtnPayClick reads.
        if (deliverType != 1) {
            //送货上门
            orderGoodsPayDeliver.setText("提货方式：送货上门");
            orderGoodsPayReceiveLayout.setVisibility(View.VISIBLE);
            orderGoodsPayPhone.setVisibility(View.GONE);
        } else {
            //到店自提
            orderGoodsPayDeliver.setText("提货方式：到店自提");
            orderGoodsPayReceiveLayout.setVisibility(View.GONE);
            orderGoodsPayPhone.setVisibility(View.VISIBLE);
        }
        if (UserInfoStore.getPhone() != null) {
            orderGoodsPayPhone.setPhone(UserInfoStore.getPhone());
        }
        orderGoodsPayGoods.setGoods(goods, null);
        orderGoodsPayGoods.setOnTotalPriceChangeListener(this);
        // updateTotalPrice below replaces this unit-price voucher text with the amount for the
        // whole quantity.
        orderGoodsPayGiveVoucher.setText("赠送" + goods.product.price + "优券");
        orderGoodsPayNumber.setText(goods.product.number.toString());
        orderGoodsPayPrice.setText(goods.product.price.toString());
        updateTotalPrice();
    }

    //更新总价
    private void updateTotalPrice() {
        // The total is unit price times quantity. For example, price 12.50 and number 3 give
        // 37.50, shown as ￥37.50. The voucher count uses intValue, so it reads 赠送37优券 with the
        // fraction dropped. The price label then copies the same total text.
        BigDecimal total = goods.product.price.multiply(new BigDecimal(goods.product.number));
        orderGoodsPayGiveVoucher.setText("赠送" + total.intValue() + "优券");
        orderGoodsPayTotalPrice.setText("￥" + total);
        orderGoodsPayPrice.setText(orderGoodsPayTotalPrice.getText());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerWeixin();
    }

    @Override
    public void onOrderCreated(String orderNo) {
        // The new order number goes to the detail screen, and finishing here keeps back navigation
        // from returning to this submitted checkout.
        Intent intent = new Intent(this, OrderGoodsPayDetailActivity.class);
        intent.putExtra("ORDER_NO_EXTRA", orderNo);
        startActivity(intent);
        finish();
    }

    @Override
    public void onTotalPriceChanged(BigDecimal price, int count) {
        // Only the count is used. It is stored into the goods so the labels and the next order
        // request reflect it. The price argument is ignored, and the total is recomputed from the
        // unit price.
        goods.product.number = count;
        orderGoodsPayNumber.setText(goods.product.number.toString());
        updateTotalPrice();
    }
}
