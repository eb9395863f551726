/*
 * Butter Knife view binder for RelevanceActivity: bind casts the target to that activity and
 * returns a new RelevanceActivityBinder built from the target, finder and source.
 */
package com.cytadex.android.views.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Provide access to {@link RelevanceActivity} view ID bindings.
 */
public final class RelevanceActivity_ViewBinder implements ViewBinder {
	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		return bindActivity(finder, (RelevanceActivity) target, source);
	}

	public Unbinder bindActivity(Finder finder, RelevanceActivity target,
			Object source) {
		return new RelevanceActivityBinder<>(target, finder, source);
	}
}
