/*
 * Shows one mall order, fetched by the number in the MALL_ORDER_NO_EXTRA extra, with its items in
 * an XListView whose adapter calls back through OrderDetailListener. loadOrderDetail runs on
 * create and on every restart, hides the countdown and action views, and passes the response to
 * OrderDetailSubscriber. The pay, confirm, evaluate and return-money actions read the order field
 * directly, so it must already hold the loaded order. Each action sets clickFlag, and its last
 * value is returned to the caller when back is pressed. Dialogs are kept in fields so that
 * onDestroy can close them.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.order.MallOrderDetailGoodListAdapter;
import com.cytadex.android.adapter.order.OrderDetailListener;
import com.cytadex.android.common.AreaManager;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.views.my.GoodsStarEvaluationAct;
import com.cytadex.android.views.my.RedPackageInfoAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.XListView;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.common.DebugLog;
import com.cytadex.components.dialog.CustomDialog;
import com.cytadex.components.dialog.CustomDialogBuilder;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.common.Share;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderDetail;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallOrderDetailActivity extends UDuiActivity implements OrderDetailListener {
    private static final String TAG = OrderDetailActivity.class.getSimpleName();
    @BindView(R.id.mall_orderdetail_state)
    TextView mallOrderdetailState;
    @BindView(R.id.mall_orderdetail_receivername)
    TextView mallOrderdetailReceivername;
    @BindView(R.id.mall_orderdetail_receivertel)
    TextView mallOrderdetailReceivertel;
    @BindView(R.id.mall_orderdetail_receiveradress)
    TextView mallOrderdetailReceiveradress;
    @BindView(R.id.finishtime)
    TextView finishtime;
    @BindView(R.id.Shopname)
    TextView Shopname;
    @BindView(R.id.mall_orderdetail_orderno)
    TextView mallOrderdetailOrderno;
    @BindView(R.id.mall_orderdetail_bottombtnrela)
    LinearLayout mallOrderdetailBottombtnrela;
    @BindView(R.id.mall_orderdetail_goodlistview)
    XListView mallOrderdetailGoodlistview;
    @BindView(R.id.mall_orderdetail_goodmoney)
    PriceView mallOrderdetailGoodmoney;
    @BindView(R.id.mall_orderdetail_goodfreight)
    PriceView mallOrderdetailGoodfreight;
    @BindView(R.id.mall_orderdetail_goodvoucher)
    PriceView mallOrderdetailGoodvoucher;
    @BindView(R.id.mall_orderdetail_goodreallypay)
    PriceView mallOrderdetailGoodreallypay;
    @BindView(R.id.mall_orderdetail_ordertim)
    TextView mallOrderdetailOrdertim;
    @BindView(R.id.mall_orderdetail_orderpaytime)
    TextView mallOrderdetailOrderpaytime;

    @BindView(R.id.mall_orderdetail_confirmgoodbtn)
    TextView mallOrderdetailConfirmgoodbtn;
    @BindView(R.id.mall_orderdetail_evaluatebtn)
    TextView mallOrderdetailEvaluatebtn;

    @BindView(R.id.mall_orderdetail_paybtn)
    TextView mallOrderdetailPaybtn;
    @BindView(R.id.mall_orderdetail_cancelorderbtn)
    TextView mallOrderdetailCancelorderbtn;
    @BindView(R.id.mall_orderdetail_ordersendtime)
    TextView mallOrderdetailOrdersendtime;
    @BindView(R.id.textClose)
    TextView textClose;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * These countdown pieces are all hidden by loadOrderDetail before each fetch.
     */
    @BindView(R.id.textDay)
    TextView textDay;
    @BindView(R.id.textHour)
    TextView textHour;
    @BindView(R.id.textHour1)
    TextView textHour1;
    @BindView(R.id.textMinute)
    TextView textMinute;
    @BindView(R.id.textSecond)
    TextView textSecond;
    @BindView(R.id.pay_voures)
    TextView payvoures;
    /**
     * Read once from the intent in onCreate and reused by every reload.
     */
    private String orderNo;

    String statusText;
    double totalAmount;
    /**
     * Must hold the loaded order before the pay, confirm, evaluate or return-money actions run,
     * because they read order.no or order.totalPay directly.
     */
    Order order;
    OrderDetail orderDetail;
    CustomDialog cancelDialog;
    long orderId;
    MallOrderDetailGoodListAdapter goodListAdapter;
    /**
     * Splits a count of seconds into days, hours, minutes and seconds, joined by full-width colons
     * and without zero padding. Example: 90061 gives 1501 minutes and 1 second, then 25 hours and
     * 1 minute, then 1 day and 1 hour, so the result is "1：1：1：1". An input of 45 gives
     * "0：0：0：45". The Long is narrowed with intValue before any arithmetic.
     */
    public static String formatCountdown(Long countdown){
        int second=countdown.intValue();
        int m=0;
        int h =0;
        int d =0;
        if(second>=60){
            m=second/60;
            second=second%60;
        }
        if(m>=60){
            h = m/60;
            m = m%60;
        }
        if(h>=24){
            d = h/24;
            h = h%24;
        }
        String str="";

            str=d+"："+h+"："+m+"："+second;

        return str;
    }
    /**
     * Checks the network before asking anything. When online it shows a centred confirm dialog
     * whose buttons go to CancelOrderListener, and keeps that dialog in cancelDialog for
     * onDestroy.
     */
    @OnClick
    public void cancelOrderClick() {
        clickFlag = 0;
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
        } else {
            TextView validateContenedtView = new TextView(this);
            validateContenedtView.setText("确认要取消订单么？");
            validateContenedtView.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            validateContenedtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.fontLevel3));
            validateContenedtView.setGravity(Gravity.CENTER_HORIZONTAL);
            cancelDialog = new CustomDialogBuilder(MallOrderDetailActivity.this)
                    .setContentView(validateContenedtView)
                    .setConfirmText(null)
                    .setListener(new CancelOrderListener(this))
                    .create();
            cancelDialog.show();
        }
    }

    /**
     * Marks the order as received by calling finishOrder with the loaded order's number. The
     * request runs on the IO scheduler, and its result reaches ConfirmGoodSubscriber on the main
     * thread with a new LoadingDialog.
     */
    @OnClick
    public void confirmGoodClick() {
        clickFlag = 0;
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
        } else {

            ApiClient.getInstance().getOrderService().finishOrder(order.no).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConfirmGoodSubscriber(this,new LoadingDialog(this)));
        }
    }

    /**
     * Offline, this only shows a toast and leaves the current views as they are. Online, every
     * countdown view and all four action buttons are hidden before each request, so a reload from
     * onRestart starts with none of them showing. OrderDetailSubscriber receives the result on the
     * main thread.
     */
    public void loadOrderDetail() {//获取订单数据
        Log.e("mallorderNo",""+orderNo);
        DebugLog.log("dev", "orderNo=" + orderNo);
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
        } else {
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
            ApiClient.getInstance().getOrderService().getOrderByNo(orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderDetailSubscriber(this,new LoadingDialog(this)));
        }

    }
    /**
     * When set, all of its pending callbacks and messages are removed in onDestroy.
     */
    protected OrderDetailHandler handler;
    /**
     * Shares only the first order item. A missing order, item list, first item, product name or
     * image URL each shows its own toast and stops. The share link carries the item's productId
     * and the current areaId from AreaManager, and the dialog is kept so that onDestroy can
     * release it.
     */
    final void share(){
        if(order==null){
            ToastUtils.showShort(this,"订单不能为空");
            return;
        }
        if(order.orderItemList==null||order.orderItemList.size()==0){
            ToastUtils.showShort(this,"商品不能为空");
            return;
        }
        OrderDetail orderDetail=order.orderItemList.get(0);
        if(orderDetail==null){

            ToastUtils.showShort(this,"商品不能为空");
            return;
        }
        if(orderDetail.productName==null){
            ToastUtils.showShort(this,"商品名称不能为空");
            return ;
        }
        if(orderDetail.productImgUrl==null){
            ToastUtils.showShort(this,"商品图片不能为空");
            return ;
        }
        final Share share = new Share();
        Long areaId=AreaManager.getInstance().getAreaId();
        share.title = "我刚刚在星选商城购买了"+orderDetail.productName;
        share.text = "推荐你也看看";
        share.imageurl =orderDetail.productImgUrl;
        share.url ="http://weixin.mall.example/app/product/Odetail.html?proId="+orderDetail.productId+"&areaId="+areaId;//H5跳转地址
        shareDialog =new ShareDialog(this,share,null,null);
        shareDialog.show();
    }
    private ShareDialog shareDialog;
    @Override
    protected void onDestroy() {
        // The share dialog is released and dismissed before super.onDestroy runs; the cancel
        // dialog and handler are cleared afterwards.
        if(shareDialog!=null){
            shareDialog.release();
            shareDialog.dismiss();
            shareDialog=null;
        }
        super.onDestroy();
        if(cancelDialog !=null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Opens the star rating screen for the whole order, identified by its number.
     */
    @OnClick
    public void onEvaluateClick(){
        clickFlag = 0;
        Intent intent=new Intent(this,GoodsStarEvaluationAct.class);
        intent.putExtra("IS_STAR","isStar");
        intent.putExtra("ORDER_NO_EXTRA",order.no);
        startActivity(intent);

    }
    /**
     * Sets clickFlag to 1 itself. The direct variant below leaves clickFlag to its callers, which
     * set 0 or 1 first.
     */
    private  void openReturnGoodStatus(OrderDetail orderDetail){
        clickFlag = 1;
        Intent intent=new Intent(this,ReturnGoodStatusActivity.class);
        intent.putExtra("itemId",orderDetail.id);
        startActivity(intent);
    }
    private  void openReturnGoodStatusDirect(OrderDetail orderDetail){
        Intent intent=new Intent(this,ReturnGoodStatusActivity.class);
        intent.putExtra("itemId",orderDetail.id);
        startActivity(intent);
    }

    /**
     * Finishes with RESULT_OK on every back press, so the clickFlag value is the only data that
     * varies.
     */
    @Override
    public void onBackPressed() {
        // The caller reads isClick from the intent.
        Intent intent = new Intent();
        intent.putExtra("isClick",clickFlag);
        setResult(RESULT_OK,intent);
        finish();
    }
    /**
     * Starts at 1 and is overwritten by each action. Paying, cancelling, confirming, evaluating,
     * applying for a refund or return, and opening return progress set 0. Express info, return
     * status, return logistics and refund views set 1.
     */
    private int clickFlag = 1;
    @OnClick
    public void payClick() {
        // Starts payment for the loaded order by its number, with CITY_FLAG set to 0.
        clickFlag = 0;
        Intent intent =new Intent(this,OrderPayActivity.class);
        intent.putExtra("CITY_FLAG",0);
        intent.putExtra("ORDER_NO_EXTRA",order.no);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_order_detail);
        orderNo = getIntent().getStringExtra("MALL_ORDER_NO_EXTRA");
        // The adapter gets this activity as its OrderDetailListener, so item buttons come back
        // into the override methods below.
        goodListAdapter=new MallOrderDetailGoodListAdapter(this,this);
        mallOrderdetailGoodlistview.setAdapter(goodListAdapter);
        loadOrderDetail();
        // Share taps go through ShareClickListener, and title bar back taps go through
        // TitleBackListener.
        getTitleBar().setOnShareClickListener(new ShareClickListener(this));
        titleBar.setOnBackClickListener(new TitleBackListener(this));
    }

    /**
     * Reloads on each return to this screen, so the order is fetched fresh after any screen opened
     * from here closes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadOrderDetail();
    }

    /**
     * Passes both the item's order number and its item id.
     */
    @Override
    public void openExpressInfo(OrderDetail orderDetail) {
        clickFlag = 1;
        Intent intent = new Intent(this, ExpressInfoActivity.class);
        intent.putExtra("ORDER_NO_EXTRA",orderDetail.orderNo);
        intent.putExtra("orderdetailId",orderDetail.id);
        startActivity(intent);
    }

    /**
     * Besides the item, passes the whole order's totalPay as a double, so order must already be
     * loaded.
     */
    @Override
    public void applyReturnMoney(OrderDetail orderDetail) {
        clickFlag = 0;
        Intent intent = new Intent(this, ApplyReturnMoenyActivity.class);
        intent.putExtra("order", orderDetail);
        intent.putExtra("totalPrice", this.order.totalPay.doubleValue());
        startActivity(intent);
    }

    /**
     * viewReturnStatus, onViewReturnStatus and onReturnDetailClick all open the return status
     * screen in the same way and set clickFlag to 1.
     */
    @Override
    public void viewReturnStatus(OrderDetail orderDetail) {
        openReturnGoodStatus(orderDetail);
    }




    @Override
    public void onViewReturnStatus(OrderDetail orderDetail) {
        openReturnGoodStatus(orderDetail);
    }

    @Override
    public void onReturnDetailClick(OrderDetail orderDetail) {
        openReturnGoodStatus(orderDetail);
    }

    @Override
    public void applyReturnGood(OrderDetail orderDetail) {
        clickFlag = 0;
        Intent intent = new Intent(this, ApplyReturnGoodActivity.class);
        intent.putExtra("order", orderDetail);
        startActivity(intent);
    }

    /**
     * Progress sets clickFlag to 0, while logistics and refund below set 1. All three open the
     * return status screen for the item id.
     */
    @Override
    public void onReturnProgressClick(OrderDetail orderDetail) {
        clickFlag = 0;
        openReturnGoodStatusDirect(orderDetail);
    }
    @Override
    public void onReturnLogisticsClick(OrderDetail orderDetail){
        clickFlag = 1;
        openReturnGoodStatusDirect(orderDetail);
    }
    @Override
    public void onReturnRefundClick(OrderDetail orderDetail){
        clickFlag = 1;
        openReturnGoodStatusDirect(orderDetail);
    }

    /**
     * An envId of null or 0 marks a plain product, and the goods detail opens only when productId
     * is present. Any other envId opens RedPackageInfoAct with activityId, which must then be
     * non-null, and envId, started with FLAG_ACTIVITY_NEW_TASK.
     */
    @Override
    public void onProductClick(OrderDetail orderDetail) {
        if(orderDetail.envId==null||orderDetail.envId.intValue()==0){
            Intent intent = new Intent(this, MallGoodDetailActivity.class);
            if (orderDetail.toString() != null && orderDetail.productId !=null) {
                intent.putExtra("GOODS_ID_EXTRA", orderDetail.productId);
                startActivity(intent);
            }
        }else{
            // 红包信息取自所点击的订单项
            Intent intent=new Intent(this, RedPackageInfoAct.class);
            intent.putExtra("ACTIVITY_ID",orderDetail.activityId.intValue());
            intent.putExtra("ENV_ID",orderDetail.envId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
