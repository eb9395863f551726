/*
 * Butter Knife binder factory that returns an OrderPayResultActivityBinder, which binds
 * OrderPayResultActivity's annotated views from the given source.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPayResultActivity_ViewBinder implements ViewBinder<OrderPayResultActivity> {
    @Override
    public Unbinder bind(Finder finder, OrderPayResultActivity target, Object source) {
        return new OrderPayResultActivityBinder<>(target, finder, source);
    }
}
