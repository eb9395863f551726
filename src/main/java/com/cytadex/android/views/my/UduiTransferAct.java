/*
 * Voucher transfer screen: onCreate inflates its layout and sends back presses from the title bar
 * to a TransferFinishClickListener that holds this activity. isAuth is overridden to return true.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.components.titlebar.TitleBar;

/**
 * 优券转赠
 */
public class UduiTransferAct extends UDuiActivity {

	@BindView(R.id.title_bar)
	TitleBar title_bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_udui_transfer);
		title_bar.setOnBackClickListener(new TransferFinishClickListener(this));
	}


	@Override
	protected boolean isAuth() {
		return true;
	}

}
