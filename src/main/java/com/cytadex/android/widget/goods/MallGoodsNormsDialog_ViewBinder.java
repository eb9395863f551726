/*
 * Connects MallGoodsNormsDialog to ButterKnife: bind returns a GoodsNormsDialogBinding built from
 * the target, finder and source as its Unbinder.
 */
package com.cytadex.android.widget.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class MallGoodsNormsDialog_ViewBinder implements butterknife.internal.ViewBinder<MallGoodsNormsDialog> {
    @Override
    public Unbinder bind(Finder finder, MallGoodsNormsDialog target, Object source) {
        return new GoodsNormsDialogBinding<>(target, finder, source);
    }
}
