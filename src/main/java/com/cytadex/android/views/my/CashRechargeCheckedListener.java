/*
 * Keeps the payment-method check boxes on the recharge screen mutually exclusive and records the
 * chosen method as payType: 2 for the WeChat box, 1 for any other box.
 */
package com.cytadex.android.views.my;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cytadex.android.R;

class CashRechargeCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final CashRechargeAct activity;

	CashRechargeCheckedListener(CashRechargeAct activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking does nothing, so payType keeps its last value. If the other boxes share this
		// listener, the setChecked(false) calls below come back here with isChecked false and stop
		// at this test.
		if (isChecked) {
			for (CheckBox item : activity.BtnPays) {
				if (item.getId() != buttonView.getId())
					item.setChecked(false);
			}
			switch (buttonView.getId()) {
				case R.id.cash_recharge_btn_wechat:
					activity.payType = 2;
					break;
				default:
					activity.payType = 1;
					break;
			}
		}
	}
}
