/*
 * Shows the user's purse screen and keeps it current by fetching purse data on create and again on
 * every restart. Each fetch goes through the purse API on an IO thread, and PurseInfoSubscriber
 * receives the result on the main thread together with a fresh LoadingDialog. All buttons share
 * one click handler. Most of them open another screen directly. Withdraw and pay-password control
 * first fetch the purse again and let a check subscriber act on the result. The title bar's back
 * action and its transaction-details item go to listener objects that hold this activity.
 */
package com.cytadex.android.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.my.CashRechargeAct;
import com.cytadex.android.views.my.ForgetPayPasswordAct;
import com.cytadex.android.views.my.UduiRechargeAct;
import com.cytadex.android.views.my.UpdatePayPasswordAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.android.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPurseActivity extends UDuiActivity {

	String title;

	@BindView
	TextView myPurseCash;
	@BindView
	TextView myPurseVoucher;
	@BindView
	TextView myPurseExpire;

	@BindView(R.id.title_bar)
	TitleBar title_bar;

	@Override
	protected boolean isAuth() {
		return true;
	}

	@OnClick
	void onBtnClick(View v) {
		switch (v.getId()) {
		case R.id.my_purse_btn_cash_recharge:
			startActivity(new Intent(this, CashRechargeAct.class));
			break;
		case R.id.my_purse_btn_cash_withdraw:

			// Without a network this shows a toast and returns, which also skips the transition
			// animation at the end of the method.
			if (!AppUtils.isNetworkAvailable(this, false)) {
				ToastUtils.showShort(this, "无网络连接");
				return;
			}
			// This case starts no screen itself; WithdrawCheckSubscriber receives the fetched
			// purse on the main thread and handles what follows.
			ApiClient.getInstance().getPurseApi().getPurse().subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new WithdrawCheckSubscriber(this));
			break;
			case R.id.my_purse_btn_uduicoin_recharge:
				startActivity(new Intent(this, UduiRechargeAct.class));
				break;
			case R.id.my_purse_btn_coupon_control:

				startActivity(SubWebActivity.getStartIntent(MyPurseActivity.this,"http://weixin.shop.example/app/user/discountCouponCenter.html","优券中心",true));

				break;
		case R.id.my_purse_btn_payPassword_control:
			if (!AppUtils.isNetworkAvailable(this, false)) {
				ToastUtils.showShort(this, "无网络连接");
				return;
			}
			// Same fetch as the withdraw case, but PayPasswordCheckSubscriber handles the result.
			ApiClient.getInstance().getPurseApi().getPurse().subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new PayPasswordCheckSubscriber(this));

			break;
		case R.id.my_purse_btn_payPassword_update:
			startActivity(new Intent(this, UpdatePayPasswordAct.class));
			break;
		case R.id.my_purse_btn_payPassword_forget:
			startActivity(new Intent(this, ForgetPayPasswordAct.class));
			break;
		}
		// Runs after every case, including the two that only start a fetch, but not after an early
		// network-failure return.
		animRightToLeft();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_purse);
		title_bar.setOnBackClickListener(new PurseBackListener(this));
		getTitleBar().addTextItem(
				"交易明细",
				new PurseDetailListener(this));

		loadPurseData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void loadPurseData() {
		ApiClient.getInstance().getPurseApi().getPurse().subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new PurseInfoSubscriber(this, new LoadingDialog(this)));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Fetching again on restart means that returning from a screen opened here shows fresh
		// purse figures.
		loadPurseData();
	}

}
