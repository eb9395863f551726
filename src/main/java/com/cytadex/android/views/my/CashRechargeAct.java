/*
 * Recharge screen for a cash balance. The user picks one of two payment rows with checkboxes,
 * enters an amount limited by input filters, and confirms. The app then requests a recharge order
 * with the amount and payType, and RechargePayCallback handles the reply while a LoadingDialog is
 * shown. PayResultHandler interprets result strings posted as MSG_PAY_RESULT. onResume closes the
 * screen when payType is 2 and the static WeChat result code is 0. onDestroy unregisters WeChat
 * and drops any pending handler messages.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.WeixinActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.PayErrorReporter;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.android.wxapi.WXPayEntryActivity;
import com.cytadex.api.ApiClient;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.common.AliPayResult;
import com.cytadex.util.DecimalInputFilter;
import com.cytadex.util.LogUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 现金圈充值页面
 */

public class CashRechargeAct extends WeixinActivity {

	@BindView(R.id.title_bar)
	TitleBar title_bar;

	/**
	 * Index 0 of each list is the default selection set in initPayMethods. onBtnConfirmPay reads
	 * both checkboxes by index.
	 */
	@BindViews({ R.id.pay_method_btn_ali_rl, R.id.pay_method_btn_wechat_rl })
	List<RelativeLayout> btnPaysll;

	@BindViews({ R.id.cash_recharge_btn_pay_ali, R.id.cash_recharge_btn_wechat })
	List<CheckBox> BtnPays;

	@BindView(R.id.cash_recharge_edit_recharge_amount)
	EditText editRechargeAmount;

	static final String TAG = CashRechargeAct.class.getSimpleName();
	private static final int MSG_PAY_RESULT = 1;

	/**
	 * Handles MSG_PAY_RESULT messages whose obj is the raw payment result string.
	 */
	PayResultHandler payHandler = new PayResultHandler(this);

	/**
	 * Starts at 1 and is sent as the payment type. A value of 2 is what onResume pairs with the
	 * WeChat result code.
	 */
	int payType = 1;

	BaseDialog2 confirmDialog;

	/**
	 * Keyed by row view id. initPayMethods fills every row with false, then marks the first row
	 * true.
	 */
	HashMap<Integer, Boolean> checkedStates = new HashMap<>();

	private final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CashRechargeCheckedListener(
			this);

	private View.OnClickListener clickListener = new PayMethodClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_cash_recharge);
		title_bar.setOnBackClickListener(new CashRechargeCloseListener(this));
		initPayMethods();
		editRechargeAmount.requestFocus();
		editRechargeAmount.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// The length filter caps the amount text at 10 characters.
		InputFilter[] filters = { new DecimalInputFilter(10),
				new InputFilter.LengthFilter(10) };
		editRechargeAmount.setFilters(filters);
	}

	private void initPayMethods() {

		for (int i = 0; i < btnPaysll.size(); i++) {
			btnPaysll.get(i).setOnClickListener(clickListener);
			checkedStates.put(btnPaysll.get(i).getId(), false);
		}
		// 默认选择支付宝支付
		checkedStates.put(btnPaysll.get(0).getId(), true);
		// Checked before the listeners are attached, so this default selection does not reach
		// checkedChangeListener.
		BtnPays.get(0).setChecked(true);
		for (CheckBox checkBox : BtnPays) {
			checkBox.setOnCheckedChangeListener(checkedChangeListener);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// payResultCode is static on WXPayEntryActivity. A 0 there after returning from a type-2
		// payment finishes this screen.
		if (payType == 2 && WXPayEntryActivity.payResultCode == 0) {
			this.finish();
		}
	}

	@OnClick(R.id.cash_recharge_btn_confirm_pay)
	void onBtnConfirmPay() {

		// Rejects the case where neither checkbox is checked.
		if (!BtnPays.get(0).isChecked() && !BtnPays.get(1).isChecked()) {
			ToastUtils.showShort(this, "请选择一种付款方式");
			return;
		}
		if (TextUtils.isEmpty(editRechargeAmount.getText())) {
			ToastUtils.showShort(CashRechargeAct.this, "充值金额不能为空");
			return;
		}
		if (!AppUtils.isNetworkAvailable(this, false)) {
			ToastUtils.showReplacing(this, "无网络连接");
			return;
		}

		// The amount text is parsed as a BigDecimal, so "12.50" is sent as 12.50 together with the
		// current payType.
		ApiClient.getInstance().getPurseApi().createAliPayRecharge(new BigDecimal(editRechargeAmount.getText().toString()), payType, 0, "0", "0").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RechargePayCallback(this, new LoadingDialog(this)));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters WeChat and removes pending pay messages, so no result is handled after
		// destruction.
		registerWeixin();
	}

	public void registerWeixin() {
		unregisterWeixin();
		if (payHandler != null) {
			// A null token removes every pending callback and message on this handler.
			payHandler.removeCallbacksAndMessages(null);
		}
	}

	public void showConfirmDialog() {
		// Built once on first use, then reused on later calls.
		if (confirmDialog == null) {
			TextView tv = new TextView(this);
			tv.setText("确认已经支付？");
			tv.setTextColor(ContextCompat.getColor(this, R.color.font_sub));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimensionPixelSize(R.dimen.text_size_button));
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			confirmDialog = new BaseDialog2.Builder(this)
					.addView(tv)
					.addNegativeButton("重新支付",
							new DialogCancelClickListener(this))
					.addPositiveButton("已支付",
							new DialogDismissClickListener(this)).create();
		}
		confirmDialog.show();
	}

	@Override
	protected boolean isAuth() {
		return true;
	}
	@Override
	protected boolean isBundingPhoneAuth() {
		return true;
	}

	class PayResultHandler extends Handler {

		WeakReference<CashRechargeAct> activityRef;

		public PayResultHandler(CashRechargeAct activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Drops the result if the activity has already been collected.
			if (activityRef.get() == null) {
				return;
			}
			switch (msg.what) {
				case MSG_PAY_RESULT: {
					// msg.obj must be a String, or the cast fails.
					AliPayResult payResult = new AliPayResult((String) msg.obj);
					payResult.getResult();
					String resultInfo = payResult.getResultStatus();
					LogUtils.debug(TAG, "payResult: " + payResult.toString());
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultInfo, "9000")) {
						ToastUtils.showShort(CashRechargeAct.this, "支付成功");
						CashRechargeAct.this.finish();
					} else {
						if (TextUtils.equals(resultInfo, "8000")) {
							ToastUtils.showShort(CashRechargeAct.this, "支付失败");
							PayErrorReporter.getInstance().reportError("recharge", payResult.getResult());
						} else {
							// 其他值视为支付失败
							ToastUtils.showShort(CashRechargeAct.this, "支付失败");
							PayErrorReporter.getInstance().reportError("recharge", payResult.getResult().toString());
						}
					}
					break;
				}
			}
		}
	}

}
