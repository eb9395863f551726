/*
 * Builds the ButterKnife Unbinder for ShopCarNumDialog by returning a new ShopCarNumDialogBinder
 * made from the target, finder and source.
 */
package com.cytadex.android.activitys.cart;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class ShopCarNumDialog_ViewBinder implements butterknife.internal.ViewBinder<ShopCarNumDialog> {
    @Override
    public Unbinder bind(Finder finder, ShopCarNumDialog target, Object source) {
        return new ShopCarNumDialogBinder<>(target, finder, source);
    }

}
