/*
 * Attached by MallOrderCarConfirmActivityBinding to the address row. Each click that passes
 * ButterKnife's debounce calls the activity's selectAddressClick.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAddressClickListener extends DebouncingOnClickListener {

	final MallOrderCarConfirmActivityBinding binding;
	final MallOrderCarConfirmActivity activity;

	SelectAddressClickListener(
			MallOrderCarConfirmActivityBinding binding,
			MallOrderCarConfirmActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.selectAddressClick();
	}
}
