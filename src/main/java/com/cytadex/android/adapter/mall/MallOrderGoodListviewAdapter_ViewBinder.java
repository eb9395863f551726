/*
 * ButterKnife view binder for MallOrderGoodListviewAdapter; bind hands target, finder and source
 * to a MallOrderGoButtonBinder and returns it as the Unbinder.
 */
package com.cytadex.android.adapter.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderGoodListviewAdapter_ViewBinder implements ViewBinder<MallOrderGoodListviewAdapter> {
    @Override
    public Unbinder bind(Finder finder, MallOrderGoodListviewAdapter target, Object source) {
        return new MallOrderGoButtonBinder<>(target, finder, source);
    }
}
