/*
 * Shows one offline order looked up by the number passed in ORDER_NO_EXTRA, finishing at once when
 * it is empty. The order is fetched through the order service and handed to OrderDetailSubscriber
 * with a loading dialog. ORDER_DETAIL_MODEL is MODEL_RESULT when OrderBuyActivity opens this
 * screen after a payment. In that mode the back key sets RESULT_OK, which sends the caller on to
 * the order list. The buttons open a lottery web page or RelevanceActivity, and the pay button has
 * no action.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.home.RelevanceActivity;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.order.Order;

/**
 * 订单详情界面
 */
public class OrderBuyDetailActivity extends UDuiActivity {
	public static final String ORDER_NO_EXTRA = "ORDER_NO_EXTRA"; // 根据订单Id初始化与查询订单详情
	public static final String ORDER_DETAIL_MODEL = "ORDER_DETAIL_MODEL"; // 模式
	public static final int MODEL_DEFAULT = 1;//正常模式
	/**
	 * Passed by OrderBuyActivity after payment; back then reports RESULT_OK.
	 */
	public static final int MODEL_RESULT = 2;//结果模式

	@BindView(R.id.order_buy_detail_top_state)
	TextView orderBuyDetailTopState;
	@BindView(R.id.order_buy_detail_pay_state_layout)
	RelativeLayout orderBuyDetailPayStateLayout;
	@BindView(R.id.order_buy_detail_pay_state)
	TextView orderBuyDetailPayState;
	@BindView(R.id.order_buy_detail_account)
	TextView orderBuyDetailAccount;
	@BindView(R.id.order_buy_detail_channel)
	TextView orderBuyDetailChannel;
	@BindView(R.id.order_buy_detail_btn_change)
	Button orderBuyDetailBtnChange;
	@BindView(R.id.order_buy_detail_btn_pay)
	Button orderBuyDetailBtnPay;
	@BindView(R.id.order_buy_detail_shop_name)
	TextView orderBuyDetailShopName;
	@BindView(R.id.order_buy_detail_act)
	TextView orderBuyDetailAct;
	@BindView(R.id.order_buy_detail_pay_time)
	TextView orderBuyDetailPayTime;
	@BindView(R.id.order_buy_detail_not_price)
	TextView orderBuyDetailNotPrice;
	@BindView(R.id.order_buy_detail_pay)
	TextView orderBuyDetailPay;
	@BindView(R.id.order_buy_detail_give_voucher)
	TextView orderBuyDetailGiveVoucher;
	@BindView(R.id.order_buy_detail_give_voucher_layout)
	LinearLayout orderBuyDetailGiveVoucherLayout;
	@BindView(R.id.order_buy_detail_total_price)
	TextView orderBuyDetailTotalPrice;

	/**
	 * Defaults to MODEL_DEFAULT when the intent carries no mode.
	 */
	int detailModel = MODEL_DEFAULT;  // 记录模式
	String orderNo;  // 订单号
	public Long orderId;
	Order order;  //  记录订单数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_buy_detail_activity);
		orderNo = getIntent().getStringExtra(ORDER_NO_EXTRA);
		if (TextUtils.isEmpty(orderNo)) {
			ToastUtils.showShort(this, "未找到订单编号");
			finish();
		} else {
			detailModel = getIntent().getIntExtra(ORDER_DETAIL_MODEL, MODEL_DEFAULT);
			// Set only when an order number exists, since the empty case finishes first.
			getTitleBar().setOnBackClickListener(new OrderBuyDetailBackListener(this));
			loadOrderDetail();
		}
	}

	private void loadOrderDetail() {
		// Without network only a toast is shown and the detail stays unloaded.
		if (!AppUtils.isNetworkAvailable(this, false)) {
			ToastUtils.showReplacing(this, "无网络连接");
			return;
		}
		ApiClient.getInstance().getOrderService().getOrderByNo(orderNo)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new OrderDetailSubscriber(this, new LoadingDialog(this)));
	}

	/**
	 * 免费抽奖界面
	 */
	@OnClick(R.id.order_buy_detail_give_voucher_layout)
	public void onLotteryClick() {

		// Opens a fixed web page titled "免费抽奖" in SubWebActivity.
		startActivity(SubWebActivity.getStartIntent(this, "http://wx.mall.example/app/subject/discount/rotate524.html", "免费抽奖", true));
	}

	/**
	 * 修改Button
	 */
	@OnClick(R.id.order_buy_detail_btn_change)
	void onChangeClick() {
		Intent intent = new Intent(this, RelevanceActivity.class);
		startActivity(intent);
	}

	/**
	 * 支付按钮
	 */
	@OnClick(R.id.order_buy_detail_btn_pay)
	void onPayClick() {
	}

	/**
	 * 退出时候处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key in result mode sets RESULT_OK; other keys pass straight to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && detailModel == MODEL_RESULT) {
			setResult(RESULT_OK);
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected boolean isAuth() {
		return true;
	}

}
