/*
 * Butter Knife binder for the adapter's view holder: bind casts the target to that holder and
 * returns a HomeTypeViewBinder built from it, the finder and the source.
 */
package com.cytadex.android;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class HomeShopCityTypeAdapter$ViewHolder_ViewBinder implements butterknife.internal.ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViewHolder(finder, (HomeShopCityTypeAdapter.ViewHolder) target, source);
    }

    public Unbinder bindViewHolder(Finder finder, HomeShopCityTypeAdapter.ViewHolder target, Object source) {
        return new HomeTypeViewBinder<>(target, finder, source);
    }
}
