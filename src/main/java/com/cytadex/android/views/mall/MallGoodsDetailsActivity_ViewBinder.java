/*
 * ButterKnife view binder for MallGoodsDetailsActivity: bind passes target, finder and source to a
 * DetailsActivityUnbinder and returns it.
 */
package com.cytadex.android.views.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallGoodsDetailsActivity_ViewBinder implements ViewBinder<MallGoodsDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, MallGoodsDetailsActivity target, Object source) {
        return new DetailsActivityUnbinder<>(target, finder, source);
    }
}
