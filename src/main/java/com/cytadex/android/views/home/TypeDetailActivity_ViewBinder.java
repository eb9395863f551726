/*
 * ButterKnife ViewBinder for TypeDetailActivity: bind casts the target to that type, and bindView
 * returns a TypeDetailActivityUnbinder for the activity, finder and source.
 */
package com.cytadex.android.views.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeDetailActivity_ViewBinder implements ViewBinder {
    public Unbinder bindView(Finder finder, final TypeDetailActivity view, Object source) {
        return new TypeDetailActivityUnbinder<>(view, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindView(finder, (TypeDetailActivity)target, source);
    }
}
