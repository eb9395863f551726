/*
 * Implements ButterKnife's ViewBinder for GoodsActivity. bind casts the target and returns a
 * GoodsActivityUnbinder, whose constructor performs all the bindings.
 */
package com.cytadex.android.MallDetaileTest;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsActivity_ViewBinder
        implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast fails if the target is not a GoodsActivity.
        return bindView(finder, (GoodsActivity) target, source);
    }

    public Unbinder bindView(Finder finder, GoodsActivity goodsActivity, Object source) {
        return new GoodsActivityUnbinder<>(goodsActivity, finder, source);
    }
}
