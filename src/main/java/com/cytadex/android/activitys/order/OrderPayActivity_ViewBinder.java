/*
 * Butter Knife binder factory that returns an OrderPayActivityBinder, which binds
 * OrderPayActivity's annotated views from the given source through the finder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPayActivity_ViewBinder implements ViewBinder<OrderPayActivity> {
    @Override
    public Unbinder bind(Finder finder, OrderPayActivity target, Object source) {
        return new OrderPayActivityBinder<>(target, finder, source);
    }
}
