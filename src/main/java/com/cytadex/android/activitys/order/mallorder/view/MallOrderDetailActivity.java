/*
 * Shows one shop order fetched by its number and lets the user act on it: cancel, pay, confirm
 * receipt, evaluate, track delivery, share, and start a refund or return for a single item.
 * onCreate reads the order number and wires the item list adapter and title bar. It then calls
 * loadOrder, which hides the countdown and action buttons and requests the order on an IO thread.
 * The result goes to OrderDetailSubscriber on the main thread. The subscription from each request
 * made here (loadOrder, confirmGoodClick, onResume) goes into one list that onDestroy
 * unsubscribes, and the same teardown removes countdown messages and closes dialogs. A FlagHolder
 * event reloads the order, and resuming after a share that was started and not cancelled requests
 * a voucher for that share.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.order.ApplyReturnGoodActivity;
import com.cytadex.android.activitys.order.ApplyReturnMoenyActivity;
import com.cytadex.android.activitys.order.ExpressInfoActivity;
import com.cytadex.android.activitys.order.OrderDetailActivity;
import com.cytadex.android.activitys.order.OrderPayActivity;
import com.cytadex.android.activitys.order.ReturnGoodStatusActivity;
import com.cytadex.android.adapter.order.MallOrderDetailGoodListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.event.FlagHolder;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.views.my.GoodsStarEvaluationAct;
import com.cytadex.android.views.my.RedPackageInfoAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.XListView;
import com.cytadex.android.widget.dialog.ConfirmDialog;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.common.Share;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.DateUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class MallOrderDetailActivity extends UDuiActivity implements
        MallOrderDetailGoodListAdapter.OrderDetailActionListener{
    /**
     * Intent extra key under which callers pass the order number; onCreate reads it and loadOrder
     * sends it as is, including null when the extra is absent.
     */
    public static final String EXTRA_MALL_ORDER_NO = "MALL_ORDER_NO_EXTRA";
    private static final String TAG = OrderDetailActivity.class.getSimpleName();
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mall_orderdetail_state)
    TextView mallOrderdetailState;
    @BindView(R.id.mall_orderdetail_orderfinishtime)
    TextView finishtime;
    @BindView(R.id.mall_orderdetail_receivername)
    TextView mallOrderdetailReceivername;
    @BindView(R.id.mall_orderdetail_receivertel)
    TextView mallOrderdetailReceivertel;
    @BindView(R.id.mall_orderdetail_receiveradress)
    TextView mallOrderdetailReceiveradress;
    @BindView(R.id.mall_orderdetail_orderno)
    TextView mallOrderdetailOrderno;
    @BindView(R.id.mall_orderdetail_ordertim)
    TextView mallOrderdetailOrdertim;
    @BindView(R.id.mall_orderdetail_orderpaytime)
    TextView mallOrderdetailOrderpaytime;
    @BindView(R.id.mall_orderdetail_ordersendtime)
    TextView mallOrderdetailOrdersendtime;
    @BindView(R.id.mall_orderdetail_goodlistview)
    XListView mallOrderdetailGoodlistview;
    @BindView(R.id.mall_orderdetail_goodfreight)
    PriceView mallOrderdetailGoodfreight;
    @BindView(R.id.mall_orderdetail_goodvoucher)
    PriceView mallOrderdetailGoodvoucher;
    @BindView(R.id.mall_orderdetail_goodreallypay)
    PriceView mallOrderdetailGoodreallypay;
    @BindView(R.id.mall_orderdetail_cancelorderbtn)
    TextView mallOrderdetailCancelorderbtn;
    @BindView(R.id.mall_orderdetail_paybtn)
    TextView mallOrderdetailPaybtn;
    @BindView(R.id.mall_orderdetail_confirmgoodbtn)
    TextView mallOrderdetailConfirmgoodbtn;
    @BindView(R.id.mall_orderdetail_evaluatebtn)
    TextView mallOrderdetailEvaluatebtn;
    @BindView(R.id.mall_orderdetail_lookexpressbtn)
    TextView mallOrderdetailLookexpressbtn;
    @BindView(R.id.mall_orderdetail_bottombtnrela)
    LinearLayout mallOrderdetailBottombtnrela;
    @BindView(R.id.mall_orderdetail_goodmoney)
    PriceView mallOrderdetailGoodmoney;
    @BindView(R.id.order_voucher_rl)
    RelativeLayout mallOrderdetailGoodvoucherRl;
    @BindView(R.id.orderdetail_img)
    ImageView orderdetailImg;
    @BindView(R.id.mall_orderdetail_shopname)
    TextView Shopname;
    MallOrderDetailGoodListAdapter goodListAdapter;

    private long savedTime;
    @BindView(R.id.text_day)
    TextView textDay;
    @BindView(R.id.text_hour1)
    TextView textHour1;
    @BindView(R.id.text_hour)
    TextView textHour;
    @BindView(R.id.text_minute)
    TextView textMinute;
    @BindView(R.id.text_second)
    TextView textSecond;
    @BindView(R.id.text_close)
    TextView textClose;
    /**
     * Seconds left on the countdown; CountdownHandler decrements it once per tick and stops
     * re-posting once it is zero or below.
     */
    long remainingSeconds;
    /**
     * Drives the per-second countdown; onDestroy clears its queued messages whenever it has been
     * set.
     */
    protected CountdownHandler handler;

    private String orderNo;
    Order order;
    OrderDetail orderDetail;
    double totalAmount;
    String orderStatus;
    /**
     * Each request started here is added so onDestroy can unsubscribe those still running; it is
     * created in onCreate before the first loadOrder call.
     */
    ArrayList<Subscription> subscriptions;

    /**
     * Kept after shareProduct so onResume can read its share result flags and onDestroy can unbind
     * and dismiss it.
     */
    private ShareDialog shareDialog;

    /**
     * Kept so onDestroy can dismiss a confirm dialog that is still on screen.
     */
    ConfirmDialog cancelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_detail);
        // Registered here and unregistered in onDestroy; toRefreshOrderList needs this
        // registration to receive FlagHolder events.
        EventBus.getDefault().register(this);
        // Must exist before loadOrder below, which adds its subscription to this list.
        this.subscriptions = new ArrayList<>();

        this.orderNo = getIntent().getStringExtra(EXTRA_MALL_ORDER_NO);
        goodListAdapter=new MallOrderDetailGoodListAdapter(this,this);
        mallOrderdetailGoodlistview.setAdapter(goodListAdapter);
        // The list view is made non-focusable so it does not take focus when the page opens.
        mallOrderdetailGoodlistview.setFocusable(false);
        loadOrder();
        getTitleBar().setOnShareClickListener(new ShareClickListener(this));
        titleBar.setOnBackClickListener(new BackClickListener(this));
    }


    public void loadOrder(){
        Log.e("mallorderNo", "" + orderNo);
        LogUtils.debug("dev","orderNo="+orderNo);
        // When offline only a toast is shown; the views and any earlier order data stay as they
        // were, and no request is made.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        }else {

            // The countdown labels and four action buttons are hidden before each request, so a
            // reload does not leave the previous state's controls visible. The express button is
            // not touched here.
            textDay.setVisibility(View.GONE);
            textHour.setVisibility(View.GONE);
            textHour1.setVisibility(View.GONE);
            textMinute.setVisibility(View.GONE);
            textSecond.setVisibility(View.GONE);
            textClose.setVisibility(View.GONE);
            mallOrderdetailPaybtn.setVisibility(View.GONE);
            mallOrderdetailCancelorderbtn.setVisibility(View.GONE);
            mallOrderdetailEvaluatebtn.setVisibility(View.GONE);
            mallOrderdetailConfirmgoodbtn.setVisibility(View.GONE);

            // The network call runs on an IO thread, and OrderDetailSubscriber receives the result
            // on the main thread, where views may be touched. Each request gets its own new
            // LoadingDialog.
            Subscription subscription = ApiClient.getInstance().getOrderService()
                    .getOrderByNo(orderNo)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new OrderDetailSubscriber(this, new LoadingDialog(this)));
            if (subscriptions != null) {
                subscriptions.add(subscription);
            }
        }
    }


    /**
     * Highlights the last visible button and reports whether any button is visible.
     */
    boolean updateActionButtons(LinearLayout parent) {
        // Every child of parent is cast to TextView, so every child must be one. Scanning from the
        // end, the first visible child gets the primary stroke background and text color, and then
        // the scan stops. For example, with cancel (visible), pay (visible) and confirm (gone),
        // only pay is restyled.
        int count = parent.getChildCount();
        for (int i = count-1; i >= 0; i--){
            TextView btn = (TextView) parent.getChildAt(i);
            if (btn.getVisibility() == View.VISIBLE) {
                btn.setBackgroundResource(R.drawable.button_primary_stroke_selector);
                btn.setTextColor(ContextCompat.getColor(this, R.color.primary));
                break;
            }
        }
        // Returns true at the first visible child. When no child is visible, each pass stores
        // false as parent's tag, and that tag is returned.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
            parent.setTag(false);
        }
        return (Boolean) parent.getTag();
    }

    @OnClick(R.id.mall_orderdetail_cancelorderbtn)
    public void cancelOrderClick() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");

        }else {
            // The left button only dismisses the dialog, and the right one hands the cancellation
            // to CancelOrderClickListener. The dialog is kept in cancelDialog so onDestroy can
            // close it.
            cancelDialog=new ConfirmDialog(this).setHintText("亲,确定要取消订单么？").setLeftText("再看看").setRightText("是").setLeftClickListener(new DismissClickListener(this)).setRightClickListener(new CancelOrderClickListener(this)).show();
        }
    }
    @OnClick(R.id.mall_orderdetail_paybtn)
    public void payClick(){
        // Like the other action handlers, this reads order.no, so the order must already be loaded
        // when the button is pressed.
        Intent intent=new Intent(this,OrderPayActivity.class);
        intent.putExtra("CITY_FLAG",0);
        intent.putExtra("ORDER_NO_EXTRA",order.no);
        startActivity(intent);

    }
    @OnClick(R.id.mall_orderdetail_confirmgoodbtn)
    public void confirmGoodClick(){
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        }else{
        // Confirms receipt of the whole order on an IO thread. ConfirmReceiptSubscriber handles
        // the reply on the main thread, and the subscription is tracked for onDestroy.
        Subscription subscription = ApiClient.getInstance().getOrderService().finishOrder(order.no)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ConfirmReceiptSubscriber(this, new LoadingDialog(this)));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }}

    public void showShareDialog() {
        // The dialog is shown first and its window content replaced afterwards, because
        // AlertDialog installs its own content when shown. The share button lives in the replacing
        // layout and gets DialogConfirmClickListener.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.willshare_dailog);
        ((TextView) dialog.findViewById(R.id.share_btn))
                .setOnClickListener(new DialogConfirmClickListener(this, dialog));
    }
    final void shareProduct() {

        // Checks run in order and stop at the first failure with a toast: no order, no items, a
        // null first item, then a missing name or image URL. Only the first order item is shared.
        if (order == null) {
            ToastUtils.showShort(this, "订单不能为空");
        } else if (order.orderItemList == null || order.orderItemList.size() == 0) {
            ToastUtils.showShort(this, "商品不能为空");
        } else {
            OrderDetail product = order.orderItemList.get(0);
            if (product == null) {
                ToastUtils.showShort(this, "商品不能为空");
            } else if (product.productName == null) {
                ToastUtils.showShort(this, "商品名称不能为空");
            } else if (product.productImgUrl == null) {
                ToastUtils.showShort(this, "商品图片不能为空");
            } else {
                Share share = new Share();
                // The product id and the current area id are appended as query parameters to the
                // shared link.
                Long city = CurrentLocation.getInstance().getAreaId();
                share.title=("我刚刚在乐享商城购买了"+product.productName);
                share.text= ("推荐你也看看");
                share.imageurl=(product.productImgUrl);
                share.url=("http://wx.mall.example/app/product/Odetail.html" +
                        "?proId=" + product.productId +
                        "&areaId=" + city);


                // Stored in the field so onResume can detect a completed share and request a
                // voucher using the dialog's dataId.
                shareDialog = new ShareDialog(this, share, orderNo, null);


                shareDialog.show();
            }
        }
    }

    @OnClick(R.id.mall_orderdetail_evaluatebtn)
    public void onEvaluateClick() {
        Intent intent = new Intent(this, GoodsStarEvaluationAct.class);
        intent.putExtra("IS_STAR", "isStar");
        intent.putExtra("ORDER_NO_EXTRA", order.no);
        startActivity(intent);
    }

    @OnClick(R.id.mall_orderdetail_lookexpressbtn)
    public void onLookexpressClick(){
        Intent intent=new Intent(this,ExpressInfoActivity.class);
        intent.putExtra("ORDER_NO_EXTRA",order.no);
        startActivity(intent);
    }
    /**
     * openReturnGoodStatus and openRefundStatus build the same intent: ReturnGoodStatusActivity
     * with the item id under itemId.
     */
    private void openReturnGoodStatus(OrderDetail item) {
        Intent intent = new Intent(this, ReturnGoodStatusActivity.class);
        intent.putExtra("itemId", item.id);
        startActivity(intent);
    }

    private void openRefundStatus(OrderDetail item) {
        Intent intent = new Intent(this, ReturnGoodStatusActivity.class);
        intent.putExtra("itemId", item.id);
        startActivity(intent);
    }

    @Override
    public void showExpress(OrderDetail item) {
        Intent intent = new Intent(this, ExpressInfoActivity.class);
        intent.putExtra("ORDER_NO_EXTRA", item.orderNo);
        intent.putExtra("orderdetailId", item.id);
        startActivity(intent);
    }

    @Override
    public void applyRefund(OrderDetail item) {
        Intent intent = new Intent(this, ApplyReturnMoenyActivity.class);
        intent.putExtra("order", item);
        // Passes the single item plus the whole order's total pay as a double, so order and its
        // totalPay must be non-null here.
        intent.putExtra("totalPrice",order.totalPay.doubleValue());
        startActivity(intent);
    }

    @Override
    public void refunding(OrderDetail item) {
        openReturnGoodStatus(item);
    }

    @Override
    public void finishRefund(OrderDetail item) {
        openReturnGoodStatus(item);
    }

    @Override
    public void closeRefund(OrderDetail item) {
        openReturnGoodStatus(item);
    }

    @Override
    public void applyReturnGoods(OrderDetail item) {
        Intent intent = new Intent(this, ApplyReturnGoodActivity.class);
        // Unlike applyRefund, no order total is passed for a return.
        intent.putExtra("order", item);

        startActivity(intent);
    }

    @Override
    public void returningGoods(OrderDetail item) {
        openRefundStatus(item);
    }

    @Override
    public void finishReturnGoods(OrderDetail item) {
        openRefundStatus(item);
    }

    @Override
    public void closeReturnGoods(OrderDetail item) {
        openRefundStatus(item);
    }

    @Override
    public void onItemClick(OrderDetail item) {


        // An item with no envId or an envId of 0 opens the product page; any other envId opens the
        // red package screen with that item's activity and env ids.
        if (item.envId == null || item.envId == 0) {
            Intent intent=new Intent(this,MallGoodDetailActivity.class);
            // The product page opens only when productId is set; otherwise the click does nothing.
            // district is always passed as 1.
            if(item.toString()!=null&&item.productId!=null){
                intent.putExtra("GOODS_ID_EXTRA",item.productId);
                intent.putExtra("district",1);
                startActivity(intent);
            }

        } else {
            Intent intent = new Intent(this, RedPackageInfoAct.class);
            // activityId is unboxed with intValue, so it must be non-null for items that carry an
            // envId.
            intent.putExtra("ACTIVITY_ID", item.activityId.intValue());
            intent.putExtra("ENV_ID", item.envId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (shareDialog != null) {
            // The share dialog's views are unbound before it is dismissed, and the reference is
            // then cleared.
            shareDialog.unbindViews();
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
        if (handler!=null){
            // Dropping all queued messages stops the countdown from ticking after the screen is
            // gone.
            handler.removeCallbacksAndMessages(null);
        }

        // Requests still running are unsubscribed so their results are not delivered after
        // destroy.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

    }

    /**
     * Delivered on the main thread; an enabled flag reloads the order, and a disabled one is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshOrderList(FlagHolder f) {
        if (f.enabled) {
            loadOrder();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs when returning to the screen after a share was started and not marked failed or
        // cancelled. Clearing the started flag first keeps a later resume from showing the toast
        // and requesting again.
        if (shareDialog != null &&
                !shareDialog.shareFailedOrCancelled && shareDialog.weixinShareStarted) {
            shareDialog.weixinShareStarted = false;
            ToastUtils.showReplacing(this, "分享成功");

            // Requests the voucher granted for the share, keyed by the dialog's dataId;
            // ShareCouponSubscriber handles the reply on the main thread.
            Subscription subscription = ApiClient.getInstance().getOrderService()
                    .shareGivingVoucher(shareDialog.dataId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ShareCouponSubscriber(this));
            if (subscriptions != null) {
                subscriptions.add(subscription);
            }
        }
    }
    /**
     * Ticks the countdown once per second. It holds the activity only weakly, so queued messages
     * do not keep a finished screen alive, and it does nothing once the activity has been
     * collected.
     */
    static final class CountdownHandler extends Handler {
        WeakReference<MallOrderDetailActivity> activityRef;
        public CountdownHandler(MallOrderDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MallOrderDetailActivity activity = activityRef.get();
            if (activity != null) {
                // Decrements before formatting, so the first tick already shows one second less
                // than remainingSeconds held.
                activity.remainingSeconds--;
                String p = DateUtil.formatDhms(Long.valueOf(activity.remainingSeconds));
                // The formatted text is split on the full-width colon. Parts 0 to 3 fill the day,
                // hour (both hour labels), minute and second labels. A label whose part is missing
                // keeps its earlier text.
                String parts[] = p.split("：");
                for (int i = 0, leng = parts.length; i < leng; i++) {
                    if (i == 0) {
                        activity.textDay.setText(parts[0] + "天");
                    }
                    if (i == 1) {
                        activity.textHour.setText(parts[1] + "小时");
                        activity.textHour1.setText(parts[1] + "小时");
                    }
                    if (i == 2) {
                        activity.textMinute.setText(parts[2] + "分钟");
                    }
                    if (i == 3) {
                        activity.textSecond.setText(parts[3] + "秒");
                    }
                }
                // Re-posts itself only while time remains. For example, with remainingSeconds at
                // 1, this tick shows 0 and no further message is sent. The message what value is
                // 3.
                if (activity.remainingSeconds > 0) {
                    activity.handler.sendMessageDelayed(activity.handler.obtainMessage(3),
                            1000);
                }
            }
        }
    }
}
