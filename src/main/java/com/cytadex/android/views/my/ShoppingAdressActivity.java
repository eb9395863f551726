/*
 * Shipping-address screen: onCreate inflates its layout, then routes the title bar's back button
 * to a ShoppingAddressFinishClickListener that holds this activity.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.components.titlebar.TitleBar;

/**
 * 收货地址
 */
public class ShoppingAdressActivity extends UDuiActivity {

	@BindView(R.id.title_bar)
	TitleBar titleBar;
	@BindView(R.id.recyclerview)
	RecyclerView recyclerview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_adress);
		// initTitleBar dereferences the bound titleBar field, so it must run after the layout
		// exists and the view is bound, or it throws NullPointerException.
		initTitleBar();
	}

	private void initTitleBar() {
		titleBar.setOnBackClickListener(new ShoppingAddressFinishClickListener(
				this));

	}
}
