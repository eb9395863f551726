/*
 * ButterKnife view binder for AfterSalesListAdapter.ViewHolder: it casts the target and returns an
 * AfterSalesViewHolderUnbinder built from target, finder and source.
 */
package com.cytadex.android.adapter.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterSalesListAdapter$ViewHolder_ViewBinder implements ViewBinder {
	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		return bindViewHolder(finder, (AfterSalesListAdapter.ViewHolder) target, source);
	}

	public Unbinder bindViewHolder(Finder finder, AfterSalesListAdapter.ViewHolder target,
		Object source) {
		return new AfterSalesViewHolderUnbinder<>(target, finder, source);
	}
}
