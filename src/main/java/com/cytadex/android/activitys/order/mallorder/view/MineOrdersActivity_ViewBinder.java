/*
 * ButterKnife binder for the orders screen. bind casts the target to MineOrdersActivity and hands
 * it, with the finder and source, to MineOrdersActivityBinding, whose Unbinder is returned.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineOrdersActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object object, Object constructor) {
        // The third parameter is passed on as the view source. A target of any other type fails
        // the cast with ClassCastException.
        return bindActivity(finder, (MineOrdersActivity) object, constructor);
    }


    public Unbinder bindActivity(Finder finder, MineOrdersActivity target, Object source) {
        return new MineOrdersActivityBinding<>(target, finder, source);
    }
}
