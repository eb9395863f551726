/*
 * Builds the ButterKnife Unbinder for NewShopCartFragment by returning a new
 * ShopCartFragmentBinder made from the target, finder and source.
 */
package com.cytadex.android.activitys.cart;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class NewShopCartFragment_ViewBinder implements butterknife.internal.ViewBinder<NewShopCartFragment> {
    @Override
    public Unbinder bind(Finder finder, NewShopCartFragment target, Object source) {
        return new ShopCartFragmentBinder<>(target, finder, source);
    }

}
