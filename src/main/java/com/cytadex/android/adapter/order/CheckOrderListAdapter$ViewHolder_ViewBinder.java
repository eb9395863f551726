/*
 * ButterKnife view binder for CheckOrderListAdapter.ViewHolder: it casts the target and returns a
 * CheckOrderViewHolderUnbinder built from target, finder and source.
 */
package com.cytadex.android.adapter.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckOrderListAdapter$ViewHolder_ViewBinder implements ViewBinder {
	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		return bindViewHolder(finder, (CheckOrderListAdapter.ViewHolder) target, source);
	}

	public Unbinder bindViewHolder(Finder finder, CheckOrderListAdapter.ViewHolder target,
		Object source) {
		return new CheckOrderViewHolderUnbinder<>(target, finder, source);
	}
}
