/*
 * Voucher recharge screen. onCreate subscribes this activity, as an RxJava Observer, to clicks on
 * the confirm button and keeps only the first click in each 3-second window. onNext passes each
 * kept click to recharge, which validates the voucher number and password and checks the network.
 * It then sends the number and password to redeemRechargeVoucher on an io thread, and
 * RechargeInfoSubscriber handles the reply on the main thread. loadRechargeService fetches an
 * image code the same way, and showQrDialog shows a dialog whose popup image comes from qrUrl.
 */
package com.cytadex.android.views.my;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;

import java.util.concurrent.TimeUnit;

import rx.Observer;

/**
 * 优券充值
 */
public class UduiRechargeAct extends UDuiActivity implements Observer {

	@BindView(R.id.title_bar)
	TitleBar title_bar;
	@BindView(R.id.edit_Udui_number)
	EditText editUduiNumber;
	@BindView(R.id.edit_udui_password)
	EditText editUduiPassword;
	@BindView(R.id.edit_auth_code)
	EditText editAuthCode;
	@BindView(R.id.image_auth_code)
	ImageView imageAuthCode;
	@BindView(R.id.ll_change)
	LinearLayout llChange;
	@BindView(R.id.btn_confirm_pay)
	Button btnConfirmPay;
	AlertDialog dialog;

	String qrUrl;
	String couponUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_udui_recharge);
		// Because this activity is the Observer, clicks that pass throttleFirst arrive in onNext.
		// For example, taps at 0 s, 1 s and 3.5 s give two recharge attempts, since the 1 s tap
		// falls inside the first window.
		title_bar.setOnBackClickListener(new UduiRechargeFinishClickListener(
				this));
		// 3秒内只响应一次点击
		com.jakewharton.rxbinding.view.RxView.clicks(btnConfirmPay).throttleFirst(3L, TimeUnit.SECONDS)
				.subscribe(this);
	}

	/**
	 * Released in onDestroy. The null and isRecycled checks let teardown run whether or not a
	 * bitmap was ever set or already recycled.
	 */
	protected Bitmap bitmap;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	public void loadRechargeService() {
		if (!AppUtils.isNetworkAvailable(this, false))
			ToastUtils.showReplacing(this, "无网络连接");
		else
			ApiClient
					.getInstance()
					.getCommonService().getImageCode()
					.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new RechargeAuthCodeSubscriber(this));
	}

	/**
	 * 优券充值
	 */
	public void recharge(Void v) {
		// The Void argument is the click value from onNext and is not read. Checks stop at the
		// first failure, in the order number, password, network, so with both fields empty only
		// the missing number is reported.
		String uduiCode = editUduiNumber.getText().toString();
		String uduiPassword = editUduiPassword.getText().toString();
		editAuthCode.getText().toString();
		if (TextUtils.isEmpty(editUduiNumber.getText())) {
			ToastUtils.showShort(UduiRechargeAct.this, "优券号码不能为空");
			return;
		} else if (TextUtils.isEmpty(editUduiPassword.getText())) {
			ToastUtils.showShort(UduiRechargeAct.this, "优券密码不能为空");
			return;
		} else if (!AppUtils.isNetworkAvailable(this, false))
			ToastUtils.showReplacing(this, "无网络连接");
		else
			ApiClient
					.getInstance()
					.getPurseApi().redeemRechargeVoucher(uduiCode, uduiPassword)
					.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new RechargeInfoSubscriber(this));

	}

	public void showQrDialog() {
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		// A ColorDrawable built with no arguments is transparent, so no default frame is drawn
		// behind the custom layout.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
		// The content is set after show() because AlertDialog builds its own layout when first
		// shown and would replace content set earlier; the views are looked up only after this.
		dialog.getWindow().setContentView(R.layout.udui_recharge_dialog);
		ImageView btnClose = (ImageView) dialog.findViewById(R.id.btn_close);
		ImageView btnPopup = (ImageView) dialog.findViewById(R.id.btn_popup);
		int width = 450+10;
		int height = 400;
		AppUtils.loadImage(this, qrUrl, btnPopup, R.drawable.icon_bg,width,height);
		
		btnClose.setOnClickListener(new RechargeCancelClickListener(this));
		btnPopup.setOnClickListener(new RechargeWebClickListener(this));
	}

	@Override
	protected boolean isBundingPhoneAuth() {
		return true;
	}

	@Override
	public void onCompleted() {

	}

	/**
	 * Leaving this empty means a stream error is ignored, but the click subscription still ends,
	 * so later taps no longer reach recharge.
	 */
	@Override
	public void onError(Throwable throwable) {

	}

	@Override
	public void onNext(Object o) {
		recharge((Void) o);
	}

	@Override
	protected boolean isAuth() {
		return true;
	}

}
