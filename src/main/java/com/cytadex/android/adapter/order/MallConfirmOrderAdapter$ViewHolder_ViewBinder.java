/*
 * ButterKnife view binder for MallConfirmOrderAdapter.ViewHolder: it casts the target and returns
 * a MallConfirmOrderViewHolderUnbinder built from target, finder and source.
 */
package com.cytadex.android.adapter.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallConfirmOrderAdapter$ViewHolder_ViewBinder implements ViewBinder {
	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		return bindViewHolder(finder, (MallConfirmOrderAdapter.ViewHolder) target, source);
	}

	public Unbinder bindViewHolder(Finder finder, MallConfirmOrderAdapter.ViewHolder target,
		Object source) {
		return new MallConfirmOrderViewHolderUnbinder<>(target, finder, source);
	}
}
