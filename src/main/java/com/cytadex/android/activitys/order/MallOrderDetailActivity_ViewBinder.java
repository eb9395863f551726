/*
 * Butter Knife binder for MallOrderDetailActivity. bind returns a new MallOrderDetailBinder, built
 * from target, finder and source, as its Unbinder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderDetailActivity_ViewBinder implements ViewBinder<MallOrderDetailActivity>{

    @Override
    public Unbinder bind(Finder finder, MallOrderDetailActivity target, Object source) {
        return new MallOrderDetailBinder<>(target, finder, source);
    }

}
