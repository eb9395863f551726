/*
 * Butter Knife's binder for ReturnGoodStatusActivity: bind builds a ReturnGoodStatusBinder from
 * the finder, target and source and returns it as the Unbinder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnGoodStatusActivity_ViewBinder implements ViewBinder<ReturnGoodStatusActivity> {
    @Override
    public Unbinder bind(Finder finder, ReturnGoodStatusActivity target, Object source) {
        return new ReturnGoodStatusBinder<>(target, finder, source);
    }
}
