/*
 * Shows a completed order. onCreate reads the order number from the intent and passes it to
 * loadOrder. When the network is up, loadOrder fetches the order on an io thread and hands the
 * result on the main thread to OrderFinishSubscriber, together with a ProgressDialog. The bound
 * views for the goods, order number, times, prices, pay channel and voucher are all left to that
 * subscriber, as nothing here writes to them. The change button opens RelevanceActivity.
 */
package com.cytadex.android.activitys.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.home.RelevanceActivity;
import com.cytadex.android.widget.goods.GoodsItemView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;

public class OrderFinishActivity extends UDuiActivity {

    @BindView(R.id.order_finish_goods)
    GoodsItemView mGoodsItemView;
    @BindView(R.id.order_finish_no)
    TextView orderFinishNo;
    @BindView(R.id.order_finish_create_time)
    TextView orderFinishCreateTime;
    @BindView(R.id.order_finish_act)
    TextView orderFinishAct;
    @BindView(R.id.order_finish_total_price)
    TextView orderFinishTotalPrice;
    @BindView(R.id.order_finish_channel)
    TextView orderFinishChannel;
    @BindView(R.id.order_finish_account)
    TextView orderFinishAccount;
    @BindView(R.id.order_finish_pay_time)
    TextView orderFinishPayTime;
    @BindView(R.id.order_finish_price)
    TextView orderFinishPrice;
    @BindView(R.id.order_finish_give_voucher)
    TextView orderFinishGiveVoucher;
    @BindView(R.id.order_finish_use_time)
    TextView orderFinishUseTime;
    @BindView(R.id.order_finish_use_time_layout)
    LinearLayout orderFinishUserTimeLayout;
    @BindView(R.id.order_finish_give_voucher_layout)
    LinearLayout orderFinishGiveVoucherLayout;
    @BindView(R.id.order_finish_btn_change_layout)
    LinearLayout orderFinishBtnChangeLayout;

    /**
     * Same string as the EXTRA_ORDER_NO keys of the other order activities, so one extra serves
     * each of them.
     */
    public final static String EXTRA_ORDER_NO = "ORDER_NO_EXTRA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_finish_activity);

        Intent srcIntent = getIntent();
        // A missing extra gives null, which is still passed on to loadOrder.
        String orderNo = srcIntent.getStringExtra(EXTRA_ORDER_NO);
        loadOrder(orderNo);
    }

    private void loadOrder(String orderNo) {
        // Offline, a toast is the only result; there is no retry, and the views stay empty.
        if(!AppUtils.isNetworkAvailable(this,false)) {
            ToastUtils.showReplacing(this,"无网络连接");
        } else {
            // The dialog is created here but not shown; it is handed to the subscriber.
            ProgressDialog progressDialog = new ProgressDialog(this);
            ApiClient.getInstance().getOrderService().getOrderByNo(orderNo)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderFinishSubscriber(this,progressDialog));
        }
    }

    @OnClick(R.id.order_finish_btn_change)
    void onBtnChangeClick() {
        // Starts RelevanceActivity with no extras and leaves this activity open.
        Intent intent = new Intent(this, RelevanceActivity.class);
        startActivity(intent);
    }

    @Override
    protected boolean isAuth() {
        return true;
    }
}
