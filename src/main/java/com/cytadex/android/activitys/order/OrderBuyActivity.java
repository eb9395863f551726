/*
 * Lets the user pay a shop's bill: enter an amount, optionally exclude part of it from the
 * discount, offset part with vouchers from their purse, pick a payment method and submit an
 * offline order. onCreate loads the purse in the background, wires the three payment rows and
 * checkboxes, and installs input filters and text watchers. Every edit or voucher-switch toggle
 * recomputes the voucher count and the displayed total from the two input fields. Confirming
 * validates the amount against the balance, then queries the order service's check count.
 * onCodeEntered then leads through checkPayPassword to either a set-password dialog or the order
 * request. A successful payment opens the detail screen, and an OK result from it moves on to the
 * order list.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.android.UDuiPayActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.GetImageCodeDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.android.wxapi.WXPayEntryActivity;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.order.OrderOfflineRequest;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.shop.Shop;
import com.cytadex.domain.user.PurseInfo;
import com.cytadex.util.DecimalInputFilter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class OrderBuyActivity extends UDuiPayActivity implements
		CompoundButton.OnCheckedChangeListener, GetImageCodeDialog.ImageCodeListener {

	/**
	 * Intent extra key; onCreate needs a Serializable Shop under it and finishes with a toast
	 * otherwise.
	 */
	public static final String SHOP_EXTRA = "SHOP_EXTRA";
	private Shop shop;// 商家
	/**
	 * Read by checkPayPassword: 0 with balance payment opens the set-password dialog instead of
	 * submitting.
	 */
	public int payPasswordState;

	@BindView(R.id.title_bar)
	TitleBar title_bar;
	@BindView(R.id.order_buy_shop_name)
	TextView shopNameView; // 商家名称
	@BindView(R.id.order_buy_shop_act)
	TextView shopNameAct;// 商家优惠

	// 是否使用优惠券得
	@BindView(R.id.order_buy_switch)
	SwitchButton btnTicket;

	/**
	 * List order matters: index 0 is balance, 1 Alipay, 2 WeChat, matching payType 4, 1 and 2 in
	 * onEnterClick.
	 */
	@BindViews({R.id.btn_pay_udui, R.id.btn_pay_ali, R.id.btn_pay_wechat})
	List<CheckBox> btnPays;// 支付方式单选框
	/**
	 * Same order as btnPays; onCreate keys payMethodChecked by these rows' view ids.
	 */
	@BindViews({R.id.pay_method_btn_udui_ll, R.id.pay_method_btn_ali_ll, R.id.pay_method_btn_wechat_ll})
	List<LinearLayout> btnPaysll;// 支付方式单选框的LinearLayout控件
	// 优惠券
	@BindView(R.id.order_buy_voucher)
	TextView voucherView;
	@BindView(R.id.order_buy_max_voucher)
	TextView voucherMaxView;
	// 给优惠券
	@BindView(R.id.order_buy_give_voucher)
	TextView giveVoucherView;
	// 应付金额
	@BindView(R.id.order_buy_amount)
	TextView amountView;
	@BindView(R.id.order_buy_et_money)
	EditText moneyText;
	@BindView(R.id.order_buy_money)
	TextView totalPayView;
	// 不优惠金额
	@BindView(R.id.order_buy_price_not)
	EditText notPayView;
	String remark;

	// 最大金额
	public final double MAX_AMOUNT = 1000000.00d;
	PurseInfo purseInfo;
	private double amount;
	/**
	 * onEnterClick calls doubleValue on it, so it must be set before the confirm button is
	 * pressed.
	 */
	BigDecimal balance;
	double balanceAmount;
	/**
	 * Filled by onCodeEntered and sent as imgCode in the order request.
	 */
	String imageCode;
	// 优惠券赠送区域
	@BindView(R.id.order_buy_linear_voucher)
	LinearLayout linearVoucher;
	// 成功回调后，预留的订单号
	String orderNo2;
	private boolean enabled = true;
	int pendingFlag;
	// 设置支付密码对话框
	BaseDialog2 payPasswordDialog;
	public GetImageCodeDialog imageCodeDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_buy_activity);
		// The null check below runs before updateShopInfo, which dereferences shop without its own
		// guard.
		shop = (Shop) getIntent().getSerializableExtra(SHOP_EXTRA);

		if (shop == null) {
			ToastUtils.showShort(this, "未找到商家");
			finish();
			return;
		}

		// 加载钱包信息
		loadShop();
		//  循环给支付方式设置监听，并且赋默认值为false
		for (int i = 0; i < btnPaysll.size(); i++) {
			btnPaysll.get(i).setOnClickListener(clickListener);
			payMethodChecked.put(btnPaysll.get(i).getId(), false);
		}
		payMethodChecked.put(btnPaysll.get(0).getId(), true);
		for (CheckBox chBox : btnPays) {
			chBox.setOnCheckedChangeListener(checkedListener);
		}
		// Listeners are attached first so this default selection goes through checkedListener like
		// a user tap.
		btnPays.get(0).setChecked(true);
		updateShopInfo();
		title_bar.setOnBackClickListener(new OrderBuyFinishListener(this));
	}

	/**
	 * 获取支付密码设置状态
	 */
	private void loadShop() {
		// Runs on the io scheduler and delivers on the main thread to PurseInfoSubscriber, which
		// shows a loading dialog.
		ApiClient.getInstance().getPurseApi().getPurse()
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new PurseInfoSubscriber(this, new LoadingDialog(this)));
	}

	private void updateShopInfo() {

		if (shop != null && shop.name != null) {
			shopNameView.setText("商家：" + shop.name);
		}

		if (shop.voucherRate != null && shop.voucherRate > 0) {
			shopNameAct.setVisibility(View.VISIBLE);
			// Example: voucherRate 0.3 gives round(30.0) = 30 and the label "30%".
			String sRate = Math.round(shop.voucherRate * 100) + "%";
			shopNameAct.setText("活动：可使用优券抵扣" + sRate + "现金");
		} else {
			shopNameAct.setVisibility(View.GONE);
		}

		btnTicket.setOnCheckedChangeListener(this);

		moneyText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Both fields accept at most 10 characters through these filters.
		InputFilter[] filters1 = {new DecimalInputFilter(10), new InputFilter.LengthFilter(10)};
		moneyText.setFilters(filters1);
		// 非优惠金额文本输入框输入类型设置
		notPayView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		InputFilter[] filter2 = {new DecimalInputFilter(10), new InputFilter.LengthFilter(10)};
		notPayView.setFilters(filter2);
		// These watchers run alongside the @OnTextChanged handler bound to the same two fields.
		moneyText.addTextChangedListener(new AmountTextWatcher(this));
		notPayView.addTextChangedListener(new NotPayTextWatcher(this));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-queries the purse on every return from the stopped state; without network it only
		// toasts.
		if (!AppUtils.isNetworkAvailable(this, false)) {
			ToastUtils.showReplacing(this, "无网络连接");
			return;
		}
		ApiClient.getInstance().getPurseApi().getPurse()
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new PayPasswordSubscriber(this));
	}

	//  onResume方法中做一个支付状态判定
	@Override
	protected void onResume() {
		super.onResume();
		// A WXPayEntryActivity result code of 0 is treated as success for the pending WeChat
		// order.
		if (pendingWxPay && orderNo2 != null && 0 == WXPayEntryActivity.payResultCode) {
			onPaySuccess(orderNo2);
		}
		StatisticsTracker.getInstance(OrderBuyActivity.this).trackEvent("T006", StatisticsTracker.getInstance(OrderBuyActivity.this).getEvnCode(), "" + shop.shopId, false);
	}

	@OnClick(R.id.order_buy_sure_btn)
	void onEnterClick() {
		if (TextUtils.isEmpty(moneyText.getText().toString().trim())) {
			ToastUtils.showReplacing(this, "请输入买单金额");
			return;
		}
		// Empty, unparsable and non-positive amounts all end with the same prompt and no request.
		try {
			amount = Double.valueOf(moneyText.getText().toString().trim());
		} catch (NumberFormatException e) {
			ToastUtils.showReplacing(this, "请输入买单金额");
			return;
		}
		if (amount <= 0) {
			ToastUtils.showReplacing(this, "请输入买单金额");
			return;
		}

		if (!TextUtils.isEmpty(notPayView.getText().toString().trim()) && Double.valueOf(moneyText.getText().toString().trim()) > amount) {
			ToastUtils.showReplacing(this, "优惠金额不能大于买单金额");
			return;
		}
		balanceAmount = balance.doubleValue();  // 获取余额
		// 付款时余额和现金大小的处理
		if (balanceAmount < amount && payType == 4) {
			ToastUtils.showReplacing(this, "您的账户余额不足，请选择其他支付方式");
			return;
		} else if (balanceAmount > amount && payType == 4) {
			// 点击确认按钮余额大于现金时候，默认设置为余额支付
			btnPays.get(0).setChecked(true);
		} else if (balanceAmount == amount && payType == 4) {
			// 点击确认按钮余额等于现金时候，默认设置为余额支付
			btnPays.get(0).setChecked(true);
		} else if (balanceAmount < amount && payType == 2) {
			btnPays.get(2).setChecked(true);
		} else if (balanceAmount >= amount && payType == 2) {
			btnPays.get(2).setChecked(true);
		} else {
			payType = 1;
			btnPays.get(1).setChecked(true);
		}
		queryPayState();
	}

	private void queryPayState() {
		if (!AppUtils.isNetworkAvailable(this, false)) {
			ToastUtils.showReplacing(this, "无网络连接");
			return;
		}
		// The response goes to ImageCodeCheckSubscriber; onCodeEntered is the shown path that
		// continues to checkPayPassword.
		ApiClient.getInstance().getOrderService().getOrderCheckCount()
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new ImageCodeCheckSubscriber(this));
	}

	/**
	 * 检查账户是否需要密码
	 */
	final void checkPayPassword() {
		// 未设置支付密码，弹框
		if (payType == 4 && payPasswordState == 0) {
			TextView view = new TextView(this);
			view.setText("您还未设置支付密码");
			view.setTextColor(ContextCompat.getColor(this, R.color.font_sub));
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_button));
			view.setGravity(Gravity.CENTER_HORIZONTAL);
			// Kept in a field so onDestroy can dismiss it.
			payPasswordDialog = new BaseDialog2.Builder(this)
					.addView(view)
					.addButton("去设置", new PayPasswordSetClickListener(this)).create();
			payPasswordDialog.show();
		} else {
			submitOfflineOrder();
		}
	}

	private void submitOfflineOrder() {
		OrderOfflineRequest request = new OrderOfflineRequest();
		// Both amounts are recomputed from the fields at submit time rather than taken from the
		// last displayed total.
		request.totalPay = getTotalPay();
		request.noDisPartFee = new BigDecimal(getNoDiscountFee());
		// Vouchers are sent only while the switch is on; otherwise 0.
		if (btnTicket.isChecked()) {
			request.vouchers = getVoucherCount();
		} else {
			request.vouchers = 0;
		}
		request.shopId = shop.shopId;
		request.createIp = "";
		request.terminalType = "";
		request.imgCode = imageCode;
		request.fm = StatisticsTracker.getInstance(OrderBuyActivity.this).getFmPath();
		if (!AppUtils.isNetworkAvailable(this, false)) {
			ToastUtils.showReplacing(this, "无网络连接");
			return;
		}
		ApiClient.getInstance().getOrderService().payOfflineOrder(request)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new OrderPaySubscriber(this, new LoadingDialog(this)));
	}

	//  事件监听父类回调的处理方法
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		try {
			// With vouchers in use none are given; otherwise the bill amount truncated to int is
			// given, e.g. 88.9 shows 88.
			if (isChecked) {
				giveVoucherView.setText("赠送" + 0 + "优劵");
			} else {
				giveVoucherView.setText("赠送" + (int) getMoneyAmount() + "优劵");
			}
			// 重新计算并更新总计
			updateTotalPay();
		} catch (NumberFormatException e) {
		}
	}

	@OnTextChanged({R.id.order_buy_et_money, R.id.order_buy_price_not})
	void onMoneyChange(CharSequence s, int start, int before, int count) {
		try {
			if (btnTicket.isChecked()) {
				giveVoucherView.setText("赠送" + 0 + "优劵");
			} else {
				giveVoucherView.setText("赠送" + (int) getMoneyAmount() + "优劵");
			}
			// Called for its side effects, which refresh the voucher labels and the switch state.
			getVoucherCount();
			updateTotalPay();
		} catch (NumberFormatException e) {
		}
	}

	/**
	 * 计算，并更新“总计”
	 */
	private void updateTotalPay() {
		String balanceStr = "";
		// Example: switch on, amount 100, voucherRate 0.3 and 50 vouchers in the purse gives count
		// 30 and "¥70.00+30优券".
		if (btnTicket.isChecked() && shop.voucherRate != null && shop.voucherRate > 0) {
			balanceStr = "+" + getVoucherCount() + "优券";
		}
		totalPayView.setText("¥" + getTotalPay() + balanceStr);
	}

	/**
	 * 不可优惠金额
	 */
	private double getNoDiscountFee() {
		// 买单金额
		double Amount = getMoneyAmount();
		double notPay = 0;
		if (Amount >= 0) {
			//  买单金额等于0时候的不可优惠金额编辑框处理（设置为空）
			if (Amount == 0) {
				if (!TextUtils.isEmpty(notPayView.getText().toString().trim())) {
					notPayView.setText("");
				}
			} else {
				if (!TextUtils.isEmpty(notPayView.getText().toString().trim())) {
					try {
						if (!TextUtils.isEmpty(notPayView.getText())) {
							double value = Double.valueOf(notPayView.getText().toString().trim());
							// A value above the bill amount is rejected with a toast and a cleared
							// field, so 0 is returned.
							if (value <= Amount) {
								notPay = value;
							} else {
								//  不可优惠金额大于买单金额时候的处理
								ToastUtils.showReplacing(this, "优惠金额不能大于买单金额");
								notPayView.setText("");
							}
						}
					} catch (NumberFormatException e) {
					}
				}

			}
		}

		return notPay;
	}


	/**
	 * 买单金额
	 */
	private double getMoneyAmount() {
		double amount = 0;
		// An empty amount also reselects the balance checkbox as a side effect; unparsable text
		// returns 0.
		if (TextUtils.isEmpty(moneyText.getText().toString().trim())) {
			btnPays.get(0).setChecked(true);
		} else {
			try {
				amount = Double.valueOf(moneyText.getText().toString().trim());
			} catch (NumberFormatException e) {
			}
		}
		return amount;
	}


	/**
	 * 可用优券数
	 */
	private int getVoucherCount() {
		int count = 0;
		if (purseInfo == null) {
			return 0;
		}
		if (purseInfo.getVouchers() != null && purseInfo.getVouchers() >= 0
				&& shop.voucherRate != null && shop.voucherRate >= 0) {
			// 可减免现金的平台优券数量
			int vouchers_sj = Math.round(shop.voucherRate * 100);
			count = (int) ((getMoneyAmount() - getNoDiscountFee()) * vouchers_sj / 100);
			// 如果实际可减免的优券数
			if (count <= 0) {
				btnTicket.setChecked(false);
				btnTicket.setEnabled(false);
			} else {
				btnTicket.setChecked(true);
				btnTicket.setEnabled(true);
			}
			// 总的优券数如果大于可减免的现金优券，或者等于
			if (purseInfo.getVouchers() > count) {
				voucherView.setText("优劵抵扣\u00A5" + count);
				voucherMaxView.setText("（最多可抵扣" + count + "优劵）");
				return count;
			} else {
				voucherView.setText("优劵抵扣\u00A5" + purseInfo.getVouchers());
				voucherMaxView.setText("（最多可抵扣" + purseInfo.getVouchers() + "优劵）");
				return purseInfo.getVouchers();
			}

		} else {
			// A missing or negative voucher balance or rate shows zero and offsets nothing.
			voucherView.setText("优劵抵扣\u00A5" + "0.00");
			voucherMaxView.setText("（最多可抵扣" + "0" + "优劵）");
			return 0;
		}
	}

	final BigDecimal getTotalPay() {
		// 总计，不考虑优惠券
		double Amount = getMoneyAmount();
		double totalPay = Amount;
		// 使用优券时减去可抵扣的优券数
		if (btnTicket.isChecked()) {
			int count = getVoucherCount();
			totalPay -= count;
		}
		// Rounds half up to 2 decimals; the second setScale keeps scale 2, so it leaves the value
		// as is.
		BigDecimal bd2 = new BigDecimal(totalPay);
		bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd2.setScale(2, 1);
	}

	@Override
	public void onPaySuccess(String orderId) {
		Intent i = new Intent(this, OrderBuyDetailActivity.class);
		i.putExtra(OrderBuyDetailActivity.ORDER_NO_EXTRA, orderId);
		i.putExtra(OrderBuyDetailActivity.ORDER_DETAIL_MODEL, OrderBuyDetailActivity.MODEL_RESULT);
		// Request code 769 must match the check in onActivityResult.
		startActivityForResult(i, 769);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//   支付成功之后，跳转到买单列表
		if (769 == requestCode && RESULT_OK == resultCode) {
			startActivity(new Intent(this, OrderBuyListActivity.class));
			finish();
		}
	}

	@Override
	public void onPayFailed() {
		// nothing
	}

	@Override
	public void onPayCancelled() {
		//nothing
	}

	@Override
	protected boolean isAuth() {
		return true;
	}

	/**
	 * 支付方式监听事件，自定义CheckedChangeListener监听
	 */
	private final CompoundButton.OnCheckedChangeListener checkedListener = new PayMethodCheckedListener(this);

	/**
	 * 支付方式单击时候选中事件监听
	 */
	private View.OnClickListener clickListener = new PayMethodClickListener(this);

	//  记下支付方式（4：余额，2：微信，1：支付宝），默认为余额
	int payType = 4;
	//  微信支付标记
	boolean pendingWxPay = false;
	//  HashMap设置支付方式的标记，该方式可以简化设置
	HashMap<Integer, Boolean> payMethodChecked = new HashMap<Integer, Boolean>();

	@Override
	public void onCodeEntered(String graphicCode) {
		imageCode = graphicCode;
		Log.e("imagecode1", imageCode);
		// The code is stored before checkPayPassword, which may submit the order using it.
		checkPayPassword();
		imageCodeDialog.dismiss();
	}

	@Override
	protected void onDestroy() {
		// Views are unbound before super.onDestroy; the bitmap is recycled after.
		if (imageCodeDialog != null) {
			imageCodeDialog.unbindViews();
		}
		super.onDestroy();
		if (payPasswordDialog != null) {
			payPasswordDialog.dismiss();
			payPasswordDialog = null;
		}
		if (imageCodeDialog != null) {
			imageCodeDialog.recycleBitmap();
		}
	}

	@Override
	protected boolean isBundingPhoneAuth() {
		return true;
	}
}
