/*
 * ButterKnife view binder for MallGoodsBottomFragment: bind hands target, finder and source to a
 * BottomFragmentUnbinder and returns it so the caller can unbind later.
 */
package com.cytadex.android.views.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallGoodsBottomFragment_ViewBinder implements ViewBinder<MallGoodsBottomFragment> {
    @Override
    public Unbinder bind(Finder finder, MallGoodsBottomFragment target, Object source) {
        return new BottomFragmentUnbinder<>(target, finder, source);
    }
}
