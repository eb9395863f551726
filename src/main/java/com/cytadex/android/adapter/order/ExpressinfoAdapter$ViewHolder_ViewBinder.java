/*
 * ButterKnife view binder for ExpressinfoAdapter.ViewHolder: it casts the target and returns an
 * ExpressInfoViewHolderUnbinder built from target, finder and source.
 */
package com.cytadex.android.adapter.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressinfoAdapter$ViewHolder_ViewBinder implements ViewBinder {
	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		return bindViewHolder(finder, (ExpressinfoAdapter.ViewHolder) target, source);
	}

	public Unbinder bindViewHolder(Finder finder, ExpressinfoAdapter.ViewHolder target,
		Object source) {
		return new ExpressInfoViewHolderUnbinder<>(target, finder, source);
	}
}
