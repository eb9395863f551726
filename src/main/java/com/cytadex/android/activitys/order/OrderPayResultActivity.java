/*
 * Shows the details of an order once payment succeeds; OrderPayActivity opens it with request code
 * 769. onCreate reads the order number, loads the order by number on an IO thread and handles the
 * result on the main thread with OrderResultSubscriber, and schedules OrderPayResultRefreshTask to
 * run 400 ms later. Each resume records event T003. The back key sets RESULT_OK, which makes the
 * calling pay screen finish as well. onDestroy releases the share dialog.
 */
package com.cytadex.android.activitys.order;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.goods.GoodsItemView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.order.Order;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPayResultActivity extends UDuiActivity {

    /**
     * Holds the same string as OrderPayActivity.EXTRA_ORDER_NO, so either constant can be used to
     * pass the order number.
     */
    public static final String EXTRA_ORDER_NO = "ORDER_NO_EXTRA";
    @BindView(R.id.order_pay_result_no) TextView orderPayResultNo;
    @BindView(R.id.order_pay_result_total_price) TextView orderPayResultTotalPrice;
    @BindView(R.id.order_pay_result_channel) TextView orderPayResultChannel;
    @BindView(R.id.order_pay_result_account) TextView orderPayResultAccount;
    @BindView(R.id.order_pay_result_pay_time) TextView orderPayResultPayTime;
    @BindView(R.id.order_pay_result_create_time) TextView orderPayResultCreateTime;
    @BindView(R.id.order_pay_result_pickup_no) TextView orderPayResultPickupNo;
    @BindView(R.id.order_pay_result_goods) GoodsItemView orderPayResultGoods;
    @BindView(R.id.order_pay_result_all_price) TextView orderPayResultAllPrice;
    @BindView(R.id.order_pay_result_qr) ImageView orderPayResultQr;
    @BindView(R.id.order_pay_result_act) TextView orderPayResultAct;
    @BindView(R.id.order_pay_result_pickup_layout) LinearLayout orderPayResultPickupLayout;
    /**
     * Released in onDestroy when it is non-null.
     */
    ShareDialog shareDialog;

    String orderNo, createTimeText;
    Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_result_activity);
        getTitleBar().setOnBackClickListener(new OrderPayResultCloseClickListener(this));
        getTitleBar().setOnShareClickListener(new OrderPayResultShareClickListener(this));
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        loadOrderDetail();
        // The Handler is created on the main thread, so the task runs there after 400 ms, whether
        // or not the order load has finished.
        new Handler().postDelayed(new OrderPayResultRefreshTask(this), 400);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on every resume, not only the first.
        StatisticsTracker.getInstance(OrderPayResultActivity.this)
                .trackEvent("T003", StatisticsTracker.getInstance(this).getEvnCode(), null, true);
    }

    /**
     * Without a network only a toast is shown and no request is made.
     */
    private void loadOrderDetail() {
        if(!AppUtils.isNetworkAvailable(OrderPayResultActivity.this, false)){
            ToastUtils.showShort(OrderPayResultActivity.this, "无网络连接");
        }else{
            ApiClient.getInstance().getOrderService().getOrderByNo(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderResultSubscriber(OrderPayResultActivity.this,new LoadingDialog(OrderPayResultActivity.this)));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the hardware back key sets RESULT_OK here; OrderPayActivity's onActivityResult then
        // finishes too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The dialog's views are unbound before it is dismissed, and the field is cleared before
        // super.onDestroy runs.
        if(shareDialog != null){
            shareDialog.unbindViews();
            shareDialog.dismiss();
            shareDialog = null;
        }
        super.onDestroy();
    }
}
