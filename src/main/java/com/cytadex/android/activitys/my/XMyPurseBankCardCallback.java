/*
 * Handles the bank card check made before a withdrawal from XMyPurseActivity, opening either the
 * card binding screen or the withdrawal screen.
 */
package com.cytadex.android.activitys.my;

import android.content.Intent;

import com.cytadex.android.views.my.BindBankCardAct;
import com.cytadex.android.views.my.CashWithdrawAct;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.BankCardInfo;

class XMyPurseBankCardCallback extends LogSubscriber {

	final XMyPurseActivity activity;

	XMyPurseBankCardCallback(XMyPurseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object response) {
		handleBankCard((ResponseObject<BankCardInfo>) response);
	}

	public void handleBankCard(ResponseObject<BankCardInfo> response) {
		// Code 11022 is checked before success, so that response always leads to BindBankCardAct
		// with a hint toast, never to the error toast.
		if (response.code.equals("11022")) {
			activity.startActivity(new Intent(activity, BindBankCardAct.class));
			ToastUtils.showShort(activity, "请先绑定银行卡后再提现");
		} else if (!response.success) {
			ToastUtils.showShort(activity, response.errorMsg);
		} else {
			Intent intent = new Intent(activity, CashWithdrawAct.class);
			// CAN_BALANCE carries activity.title, which XMyPurseInfoCallback sets to the cash
			// amount as text.
			intent.putExtra("CAN_BALANCE", activity.title);
			activity.startActivity(intent);
		}
	}
}
