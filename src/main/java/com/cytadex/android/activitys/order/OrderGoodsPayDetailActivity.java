/*
 * Shows the payment details of a goods order. onCreate sets up the title bar first, with
 * OrderGoodsPayShareClick for share and OrderGoodsPayCloseClick for back. It then reads the order
 * number from the intent and calls loadPayDetail. That method fetches the order on an io thread
 * and delivers it on the main thread to OrderGoodsPayDetailSubscriber, along with a new
 * LoadingDialog. Nothing in this class writes to the bound views or the order and shareDialog
 * fields; onDestroy only releases shareDialog if it has been set.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.goods.GoodsItemView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.order.Order;

import rx.android.schedulers.AndroidSchedulers;

public class OrderGoodsPayDetailActivity extends UDuiActivity {

    public final static String EXTRA_ORDER_NO = "ORDER_NO_EXTRA";

    @BindView(R.id.order_goods_pay_detail_goods)
    GoodsItemView orderGoodsPayDetailGoods;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.order_goods_pay_detail_act)
    TextView orderGoodsPayDetailAct;
    @BindView(R.id.order_goods_pay_detail_price)
    TextView orderGoodsPayDetailPrice;
    @BindView(R.id.order_goods_pay_detail_freight)
    TextView orderGoodsPayDetailFreight;
    @BindView(R.id.order_goods_pay_detail_give_voucher)
    TextView orderGoodsPayDetailGiveVoucher;
    @BindView(R.id.order_goods_pay_detail_total_price)
    TextView orderGoodsPayDetailTotalPrice;
    @BindView(R.id.order_goods_pay_detail_no)
    TextView orderGoodsPayDetailNo;
    @BindView(R.id.order_goods_pay_detail_phone)
    TextView orderGoodsPayDetailPhone;
    @BindView(R.id.order_goods_pay_detail_pay_channel)
    TextView orderGoodsPayDetailPayChannel;
    @BindView(R.id.order_goods_pay_detail_pay_account)
    TextView orderGoodsPayDetailPayAccount;
    @BindView(R.id.order_goods_pay_detail_create_time)
    TextView orderGoodsPayDetailCreateTime;
    @BindView(R.id.order_goods_pay_detail_pay_time)
    TextView orderGoodsPayDetailPayTime;

    /**
     * Released in onDestroy when non-null.
     */
    ShareDialog shareDialog;
    Order order;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_goods_pay_detail_activity);
        //绑定分享点击事件
        getTitleBar().setOnShareClickListener(new OrderGoodsPayShareClick(this));

        Intent srcIntent = getIntent();
        // Must be set before loadPayDetail, which sends this field to getOrderByNo; a missing
        // extra leaves it null.
        orderNo = srcIntent.getStringExtra(EXTRA_ORDER_NO);
        title_bar.setOnBackClickListener(new OrderGoodsPayCloseClick(this));
        loadPayDetail();
    }

    private void loadPayDetail() {
        // Offline, the only result is a toast; nothing is fetched.
        if(!AppUtils.isNetworkAvailable(this,false)) {
            ToastUtils.showReplacing(this,"无网络连接");
        } else {
            ApiClient.getInstance().getOrderService().getOrderByNo(orderNo)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderGoodsPayDetailSubscriber(this, new LoadingDialog(this)));
        }
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The share dialog is unbound and dismissed before super.onDestroy, and the field is
        // cleared.
        if (shareDialog != null) {
            shareDialog.unbindViews();
            shareDialog.dismiss();
            shareDialog = null;
        }
        super.onDestroy();
    }

}
