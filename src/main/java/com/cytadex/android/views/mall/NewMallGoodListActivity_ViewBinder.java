/*
 * Binds NewMallGoodListActivity's views: it gets a Context from the source through the finder and
 * passes its resources and theme, with the target, finder and source, to
 * NewMallGoodListActivityBinding.
 */
package com.cytadex.android.views.mall;

import android.content.Context;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewMallGoodListActivity_ViewBinder implements ViewBinder<NewMallGoodListActivity> {
    @Override
    public Unbinder bind(Finder finder, NewMallGoodListActivity target, Object source) {
        Context context = finder.getContext(source);
        return new NewMallGoodListActivityBinding<>(target, finder, source, context.getResources(), context.getTheme());
    }
}
