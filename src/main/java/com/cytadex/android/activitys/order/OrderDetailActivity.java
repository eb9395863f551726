/*
 * Shows one order, looked up by the order number passed in the starting intent. onCreate and
 * onRestart both call loadOrderDetail, which hides every action button and countdown part and then
 * fetches the order on an io thread. OrderDetailSubscriber2 receives the result on the main
 * thread. The click handlers read the order, orderDetail and itemId fields, and most of them set
 * clickResult, which onBackPressed returns to the caller as "isClick". While remainSeconds is
 * positive, CountDownHandler counts it down once a second and writes the parts of the remaining
 * time into the day, hour, minute and second views.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.views.my.GoodsStarEvaluationAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.dialog.TelphoneDialog;
import com.cytadex.android.widget.goods.GoodsItemView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.common.Share;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.DateUtil;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 订单明细
 */
public class OrderDetailActivity extends UDuiActivity {

    /**
     * Log tag used by loadOrderDetail.
     */
    final static String TAG = OrderDetailActivity.class.getSimpleName();

    /**
     * Key for the order-number extra; it is read in onCreate and reused when starting the
     * evaluation and pay screens, and holds the same string as the EXTRA_ORDER_NO keys of the
     * other order activities.
     */
    public final static String EXTRA_ORDER_NO = "ORDER_NO_EXTRA";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.text_shop_subhead)
    TextView textShopSubhead;
    @BindView(R.id.text_amount)
    TextView textAmount;
    @BindView(R.id.text_hour)
    TextView textHour;
    @BindView(R.id.text_hour1)
    TextView textHour1;
    @BindView(R.id.text_minute)
    TextView textMinute;
    @BindView(R.id.text_second)
    TextView textSecond;
    @BindView(R.id.text_day)
    TextView textDay;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_close)
    TextView textClose;
    @BindView(R.id.order_detail_shop_name)
    TextView orderShopName;
    @BindView(R.id.order_detail_shop_address)
    TextView orderShopAddress;
    @BindView(R.id.order_detail_order_status)
    TextView orderStatus;
    @BindView(R.id.order_detail_order_mobile)
    TextView orderMobile;
    @BindView(R.id.order_detail_goods_layout)
    LinearLayout orderGoodsLayout;
    @BindView(R.id.order_detail_num)
    TextView orderNumView;
    @BindView(R.id.order_detail_no)
    TextView orderNoView;
    @BindView(R.id.order_detail_create_time)
    TextView orderCreateTimeView;
    @BindView(R.id.order_detail_giving_vouchers)
    TextView orderGivingVouchers;
    @BindView(R.id.order_detail_pay_layout)
    LinearLayout orderPayLayout;
    @BindView(R.id.order_detail_pay_price)
    TextView orderPayPriceView;
    @BindView(R.id.order_detail_pay_time)
    TextView orderPayTimeView;
    @BindView(R.id.order_detail_pickup_goods_layout)
    LinearLayout orderPickupGoodsLayout;
    @BindView(R.id.order_detail_btn_cancel)
    Button btnCancel;
    @BindView(R.id.order_detail_btn_apply_refund)
    Button orderDetailBtnApplyRefund;
    @BindView(R.id.order_detail_btn_refunding)
    Button orderDetailBtnRefunding;
    @BindView(R.id.order_detail_btn_refund_finish)
    Button orderDetailBtnRefundFinish;
    @BindView(R.id.order_detail_btn_pay)
    Button btnPay;
    @BindView(R.id.order_detail_pickup_no)
    TextView orderPickupNo;
    @BindView(R.id.order_detail_pickup_expire)
    TextView orderPickupExpireTime;
    @BindView(R.id.order_detail_pickup_use)
    TextView orderPickupUse;
    @BindView(R.id.order_detail_qrcode)
    ImageView qrCodeView;
    @BindView(R.id.btn_evaluate)
    Button btnEvaluate;
    @BindView(R.id.btn_all)
    LinearLayout btnAll;
    @BindView(R.id.order_list_lottery)
    Button lottery;

    /**
     * onRestart removes this goods view from orderGoodsLayout before refetching, so the previous
     * load's goods view is taken down before the next one is shown.
     */
    public GoodsItemView goodsItemView;
    private ShareDialog shareDialog;
    private TelphoneDialog phoneDialog;
    private String orderNo;
    /**
     * Loaded order read by the share, pay, refund and phone handlers; shareOrder and
     * onOrderPhoneClick return early while it or its shop is null.
     */
    Order order;
    OrderDetail orderDetail;
    BaseDialog2 cancelDialog;
    /**
     * Passed as "item_id" to ReturnMoneyStatusActivity by both refund status buttons.
     */
    Long itemId;
    String pendingText;
    /**
     * Seconds left on the countdown; each tick lowers it by one, and ticking stops once it is no
     * longer above zero.
     */
    long remainSeconds;
    /**
     * onDestroy clears all of this handler's pending messages, so no tick runs after the activity
     * is destroyed.
     */
    protected CountDownHandler handler;
    /**
     * Starts at 1; the evaluate, pay, cancel and apply-refund handlers set it to 0, while the
     * refund status and phone handlers set it back to 1.
     */
    private int clickResult = 1;//返回时通过 isClick 回传给上一页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadOrderDetail and the title bar calls below work on views of this layout, so it is set
        // first.
        setContentView(R.layout.order_detail);
        //传递过来的参数
        if (this.getIntent().hasExtra(EXTRA_ORDER_NO)) {
            // Without the extra, orderNo stays null and is still sent to getOrderByNo.
            orderNo = this.getIntent().getStringExtra(EXTRA_ORDER_NO);
        }
        loadOrderDetail();
        titleBar.setOnBackClickListener(new OrderDetailBackListener(this));
        //绑定分享点击事件
        getTitleBar().setOnShareClickListener(new OrderDetailActionListener(this));
    }

    @Override
    public void onBackPressed() {
        // System back always returns RESULT_OK; the caller tells the cases apart only by the
        // "isClick" value.
        Intent intent = new Intent();
        intent.putExtra("isClick", clickResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Takes down the goods view from the previous load before the fresh fetch.
        orderGoodsLayout.removeView(goodsItemView);
        loadOrderDetail();
    }

    final void loadOrderDetail() {
        // Offline, only a toast appears: no view is hidden and nothing is fetched.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            // Hides every action button and the hour1, minute, second and close views before each
            // fetch; textDay and textHour are left as they are.
            btnAll.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
            btnEvaluate.setVisibility(View.GONE);
            textHour1.setVisibility(View.GONE);
            textMinute.setVisibility(View.GONE);
            textSecond.setVisibility(View.GONE);
            textClose.setVisibility(View.GONE);
            orderDetailBtnApplyRefund.setVisibility(View.GONE);
            orderDetailBtnRefunding.setVisibility(View.GONE);
            orderDetailBtnRefundFinish.setVisibility(View.GONE);
            LogUtils.debug(TAG, "订单详情：" + orderNo);
            // The request runs on the io scheduler and is observed on the main thread, and each
            // call creates a new LoadingDialog for the subscriber.
            ApiClient.getInstance().getOrderService().getOrderByNo(orderNo)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderDetailSubscriber2(this, new LoadingDialog(this)));
        }
    }

    /**
     * The checks run in order, and the first one that fails shows its own toast and returns; the
     * item checks look only at the first entry of orderItemList.
     */
    final void shareOrder() {
        if (order == null) {
            ToastUtils.showShort(this, "订单不能为空");
            return;
        } else if (order.orderShop == null || order.orderShop.name == null) {
            ToastUtils.showShort(this, "店铺名称不能为空");
            return;
        } else if (order.orderItemList == null) {
            ToastUtils.showShort(this, "订单或订单产品列表不能为空");
            return;
        } else if (order.orderItemList.get(0).productName == null) {
            ToastUtils.showShort(this, "订单或订单产品名字不能为空");
            return;
        } else if (order.orderItemList.get(0).productImgUrl == null) {
            ToastUtils.showShort(this, "订单或订单产品图片不能为空");
            return;
        } else if (order.orderItemList.get(0).unitPayPrice == null) {
            ToastUtils.showShort(this, "订单或订单产品价格不能为空");
            return;
        } else if (order.orderItemList.get(0).productId == null) {
            ToastUtils.showShort(this, "产品编号不能为空");
            return;
        }

        //地区编号
        Long areaIdValue = CurrentLocation.getInstance().getAreaId();
        // Builds the share from the shop name and the first order item only.
        Share share = new Share();
        share.title = order.orderShop.name;
        share.text = "我刚刚在示例商城" + order.orderShop.name + "购买" + order.orderItemList.get(0).productName + "买单成功，推荐你也来看看";
        share.imageurl = order.orderItemList.get(0).productImgUrl;
        // The link carries the first item's productId and the current area; productId 42 and area
        // 7 give ...?sId=42&areaId=7, and a null area is written as the text "null".
        share.url = "http://mall.example/app/shop.html?sId=" + order.orderItemList.get(0).productId + "&areaId=" + areaIdValue;
        // Kept in a field so that onDestroy can unbind and dismiss it.
        shareDialog = new ShareDialog(this, share, null, null);
        shareDialog.show();
    }

    @OnClick(R.id.order_list_lottery)
    public void onLotteryClick() {
        // Opens a fixed web page in SubWebActivity and leaves clickResult unchanged.
        startActivity(SubWebActivity.getStartIntent(this, "http://mall.example/app/appAsset/appLottery2.html", "免费抽奖", true));
    }

    @OnClick(R.id.btn_evaluate)
    void onEvaluateClick() {
        clickResult = 0;
        Intent intent = new Intent(this, GoodsStarEvaluationAct.class);
        // Passes the orderNo from the intent, whereas onPayOrderClick passes the loaded order's
        // own no.
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        startActivity(intent);
        animRightToLeft();
    }

    @OnClick(R.id.order_detail_btn_pay)
    void onPayOrderClick() {
        clickResult = 0;
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, order.no);
        startActivity(intent);
        animRightToLeft();
    }

    @OnClick(R.id.order_detail_btn_cancel)
    void onCancelOrderClick() {
        // clickResult becomes 0 even when there is no network and no dialog is shown.
        clickResult = 0;
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            TextView messageView = new TextView(this);
            messageView.setText("确认要取消订单么？");
            messageView.setTextColor(ContextCompat.getColor(this, R.color.font_sub));
            // Pixel units are used because getDimensionPixelSize has already converted the
            // dimension to pixels.
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_subhead));
            messageView.setGravity(Gravity.CENTER_HORIZONTAL);

            // The negative button gets no listener; the positive button gets
            // CancelOrderClickListener. The dialog is kept in cancelDialog.
            cancelDialog = new BaseDialog2.Builder(this)
                    .addView(messageView)
                    .setNegativeButton(null)
                    .setPositiveButton(new CancelOrderClickListener(this))
                    .create();
            cancelDialog.show();
        }
    }

    @OnClick(R.id.order_detail_btn_apply_refund)
    void onApplyRefundClick() {
        clickResult = 0;
        Intent intent = new Intent(this, ApplyReturnMoenyActivity.class);
        // Sends the whole loaded OrderDetail under "order", and the order's total as the amount
        // shown; both must be loaded before this button is used.
        intent.putExtra("order", orderDetail);
        intent.putExtra("totalPrice", order.totalPay.doubleValue());
        startActivity(intent);
        animRightToLeft();
    }

    @OnClick(R.id.order_detail_btn_refunding)
    void onRefundingClick() {
        // Both refund status buttons open the same screen with the same itemId and set clickResult
        // to 1.
        clickResult = 1;
        Intent intent = new Intent(this, ReturnMoneyStatusActivity.class);
        intent.putExtra("item_id", itemId);
        startActivity(intent);
        animRightToLeft();
    }

    @OnClick(R.id.order_detail_btn_refund_finish)
    void onRefundFinish() {
        clickResult = 1;
        Intent intent = new Intent(this, ReturnMoneyStatusActivity.class);
        intent.putExtra("item_id", itemId);
        startActivity(intent);
        animRightToLeft();
    }

    /**
     * Prefers the shop mobile and falls back to the telephone. Null and "" both count as missing.
     * Does nothing until order and order.orderShop are loaded.
     */
    @OnClick(R.id.order_detail_order_mobile)
    void onOrderPhoneClick() {
        clickResult = 1;
        if (order == null || order.orderShop == null) {
            return;
        }
        String telphone = "";
        if (order.orderShop.mobile != null && !"".equals(order.orderShop.mobile)) {
            telphone = order.orderShop.mobile;
        } else if (order.orderShop.telephone != null && !"".equals(order.orderShop.telephone)) {
            telphone = order.orderShop.telephone;
        } else {
            ToastUtils.showShort(this, "商家未留下联系方式");
            return;
        }
        // Kept in phoneDialog so that onDestroy can dismiss it.
        phoneDialog = new TelphoneDialog(this, telphone, new PhoneCallListener(this));
        phoneDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The share dialog is unbound and dismissed before super.onDestroy; the phone dialog and
        // handler are cleaned up after it.
        if (shareDialog != null) {
            shareDialog.unbindViews();
            shareDialog.dismiss();
            shareDialog = null;
        }
        super.onDestroy();
        if (phoneDialog != null) {
            phoneDialog.dismiss();
            phoneDialog = null;
        }
        // handler is null unless a countdown was set up, so it is checked first.
        if (handler != null) {
            // remove all message & runnable
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    public void bindGoodsClick(GoodsItemView goods, final OrderDetail o) {
        // The listener is given this activity and the OrderDetail passed in, not the activity's
        // own orderDetail field.
        goods.setOnClickListener(new OrderItemClickListener(this, o));
    }

    // 倒计时：每秒刷新一次剩余时间
    static class CountDownHandler extends Handler {

        /**
         * Holds the activity only weakly, so pending messages don't keep a destroyed activity
         * alive; handleMessage returns once it is gone.
         */
        WeakReference<OrderDetailActivity> activityRef;

        public CountDownHandler(OrderDetailActivity activity) {
            activityRef = new WeakReference<OrderDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            OrderDetailActivity theActivity = this.activityRef.get();
            if (theActivity == null) {
                return;
            }

            // Only messages with what == 1 are handled; any other message is ignored.
            switch (msg.what) {
                case 1:
                    // The count is lowered before formatting, so the first tick shows one second
                    // less than the starting value.
                    theActivity.remainSeconds--;
                    String rm = DateUtil.formatDhms(theActivity.remainSeconds);
                    // Splits on the full-width colon; a string such as 1：02：03：04 would give "1天",
                    // "02小时", "03分钟" and "04秒". If there are fewer parts, the later views keep
                    // their old text.
                    String[] parts = rm.split("：");
                    for (int i = 0; i < parts.length; i++) {
                        if (i == 0) {
                            theActivity.textDay.setText(parts[0] + "天");
                        }
                        if (i == 1) {
                            // The hour part is written to both hour views, so whichever of them is
                            // visible shows the same value.
                            theActivity.textHour.setText(parts[1] + "小时");
                            theActivity.textHour1.setText(parts[1] + "小时");
                        }
                        if (i == 2) {
                            theActivity.textMinute.setText(parts[2] + "分钟");
                        }
                        if (i == 3) {
                            theActivity.textSecond.setText(parts[3] + "秒");
                        }
                    }
                    // Reschedules itself after 1000 ms only while time remains; at zero the last
                    // display stays and ticking ends.
                    if (theActivity.remainSeconds > 0) {
                        theActivity.handler.sendMessageDelayed(theActivity.handler.obtainMessage(1), 1000);
                    }

                    break;
            }

        }

    }

}
