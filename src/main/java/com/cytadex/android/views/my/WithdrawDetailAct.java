/*
 * Withdrawal detail screen. onCreate reads the withdrawal id from the intent and requests its
 * detail, which WithdrawDetailSubscriber handles on the main thread. The cancel button sends a
 * cancel request for the same id, handled by WithdrawCancelSubscriber. WithdrawRecordAct opens
 * this screen for a result and reloads its list on RESULT_CODE_CHANGED.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;

/**
 * 提现-提现详情
 */
public class WithdrawDetailAct extends UDuiActivity {
	@BindView(R.id.title_bar)
	TitleBar title_bar;
	@BindView(R.id.text_amount)
	TextView textAmount;
	@BindView(R.id.text_state)
	TextView textState;
	@BindView(R.id.text_username)
	TextView textUsername;
	@BindView(R.id.text_come_time)
	TextView textComeTime;
	@BindView(R.id.text_apply_time)
	TextView textApplyTime;
	@BindView(R.id.text_bank)
	TextView textBank;
	@BindView(R.id.text_bank_card)
	TextView textBankCard;
	@BindView(R.id.btn_cancel)
	Button btnCancel;

	/**
	 * WithdrawRecordAct puts the clicked record's id under this key.
	 */
	public static final String EXTRA_ID = "ID";
	public static int RESULT_CODE_CHANGED = 107;
	/**
	 * Falls back to 0 when the intent lacks EXTRA_ID, and that 0 is still sent in both requests.
	 */
	private int withdrawId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_withdraw_detail);
		title_bar.setOnBackClickListener(new WithdrawDetailBackListener(this));
		// 获取intent数据
		this.withdrawId = getIntent().getIntExtra(EXTRA_ID, 0);
		// 获取网络数据
		loadWithdrawDetail();

	}

	/**
	 * 获取提现详情数据
	 */
	private void loadWithdrawDetail() {
		// Without network only a toast appears and the detail stays unloaded; otherwise the
		// request runs on an io thread.
		if (!AppUtils.isNetworkAvailable(this, false))
			ToastUtils.showReplacing(this, "无网络连接");
		else
			ApiClient
					.getInstance()
					.getPurseApi().getWithdrawDetail(withdrawId)
					.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new WithdrawDetailSubscriber(this));
	}

	/**
	 * 按钮点击事件
	 */
	@OnClick(value = { R.id.btn_cancel })
	void onBtnClick() {
		// Each tap starts a new cancel request; nothing here disables the button or throttles
		// taps.
		if (!AppUtils.isNetworkAvailable(this, false))
			ToastUtils.showReplacing(this, "无网络连接");
		else
			ApiClient
					.getInstance()
					.getPurseApi().cancelWithdraw(withdrawId)
					.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new WithdrawCancelSubscriber(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
