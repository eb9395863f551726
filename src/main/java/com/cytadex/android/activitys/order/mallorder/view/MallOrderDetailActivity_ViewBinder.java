/*
 * ButterKnife binder for the order detail screen. bind casts the target to MallOrderDetailActivity
 * and hands it, with the finder and source, to MallOrderDetailViewBinder, whose Unbinder is
 * returned.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderDetailActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object object, Object constructor) {
        // The third parameter is passed on as the view source. A target of any other type fails
        // the cast with ClassCastException.
        return bindActivity(finder, (MallOrderDetailActivity) object, constructor);
    }


    public Unbinder bindActivity(Finder finder, MallOrderDetailActivity target, Object source) {
        return new MallOrderDetailViewBinder<>(target, finder, source);
    }
}
