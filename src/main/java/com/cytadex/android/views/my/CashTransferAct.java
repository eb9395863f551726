/*
 * Transfer screen for a cash balance. On create, it adds a title-bar text item whose listener
 * opens the transfer records, and limits the amount field to decimal input of at most 10
 * characters. It then requests the purse on an io thread, delivering it on the main thread to
 * PurseBalanceCallback. The confirm click checks that the payee account and the amount are both
 * non-empty.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.DecimalInputFilter;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 现金圈转账页面
 */

public class CashTransferAct extends UDuiActivity {

	@BindView(R.id.title_bar)
	TitleBar title_bar;

	@BindView(R.id.cash_transfer_text_balance)
	TextView textBalance;

	@BindView(R.id.cash_transfer_edit_payee_account)
	EditText editPayeeAccount;

	@BindView(R.id.cash_recharge_edit_transfer_amount)
	EditText editTransferAmount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_cash_transfer);
		getTitleBar().addTextItem("转账记录", new RechargeRecordsClickListener(this));
		title_bar.setOnBackClickListener(new CashTransferCloseListener(this));

		editTransferAmount.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// The length filter caps the amount text at 10 characters.
		InputFilter[] filters = { new DecimalInputFilter(10),
				new InputFilter.LengthFilter(10) };
		editTransferAmount.setFilters(filters);

		loadBalance();

	}

	private void loadBalance() {
		// Without a network the balance is never requested, and textBalance keeps its layout text.
		if (!AppUtils.isNetworkAvailable(this, false)) {
			ToastUtils.showReplacing(this, "无网络连接");
			return;
		}
		ApiClient.getInstance()
			.getPurseApi()
				.getPurse()
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new PurseBalanceCallback(this));
	}

	@OnClick(R.id.cash_recharge_btn_confirm_pay)
	void onBtnConfirmPayClick() {

		// Each empty field shows its own toast and stops the click there.
		if (TextUtils.isEmpty(editPayeeAccount.getText())) {
			ToastUtils.showShort(this, "收款人账户不能为空");
			return;
		}

		if (TextUtils.isEmpty(editTransferAmount.getText())) {
			ToastUtils.showShort(this, "转账金额不能为空");
			return;
		}

	}

	@Override
	protected boolean isAuth() {
		return true;
	}
}
