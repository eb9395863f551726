package com.cytadex.android.MallDetaileTest;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife uses this to bind GoodsActivity. bind casts the target, so any other type throws
 * ClassCastException.
 */
public final class GoodsActivity_ViewBinder
        implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object activity, Object resources) {
        return bindView(finder, (GoodsActivity) activity, resources);
    }

    public Unbinder bindView(Finder finder, GoodsActivity goodsActivity, Object resources) {
        return new GoodsActivityUnbinder<>(goodsActivity, finder, resources);
    }
}
