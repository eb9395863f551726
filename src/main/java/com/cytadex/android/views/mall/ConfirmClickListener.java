/*
 * Registered by MallOrderCarConfirmActivityBinding on the confirm button. Each click that passes
 * ButterKnife's debounce calls the activity's onconfirmClick.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {

	final MallOrderCarConfirmActivityBinding binding;
	final MallOrderCarConfirmActivity activity;

	ConfirmClickListener(
			MallOrderCarConfirmActivityBinding binding,
			MallOrderCarConfirmActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onconfirmClick();
	}
}
