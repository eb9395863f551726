/*
 * Registered by MallOrderCarConfirmActivityBinding on the empty-address row. Each click that
 * passes ButterKnife's debounce calls the activity's onEmptyAddressClick.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmptyAddressClickListener extends DebouncingOnClickListener {

	final MallOrderCarConfirmActivityBinding binding;
	final MallOrderCarConfirmActivity activity;

	EmptyAddressClickListener(
			MallOrderCarConfirmActivityBinding binding,
			MallOrderCarConfirmActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onEmptyAddressClick();
	}
}
