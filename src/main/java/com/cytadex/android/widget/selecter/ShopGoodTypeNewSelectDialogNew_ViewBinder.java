/*
 * Provides ButterKnife's view binder for ShopGoodTypeNewSelectDialogNew. bind simply delegates to
 * createBinding.
 */
package com.cytadex.android.widget.selecter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopGoodTypeNewSelectDialogNew_ViewBinder implements ViewBinder<ShopGoodTypeNewSelectDialogNew> {

    @Override
    public Unbinder bind(Finder finder, ShopGoodTypeNewSelectDialogNew target, Object source) {
        return createBinding(finder, target, source);
    }

    /**
     * Returns the binding object for the target; its Unbinder releases the bound views and
     * listeners.
     */
    public Unbinder createBinding(Finder finder, ShopGoodTypeNewSelectDialogNew target, Object source) {
        return new ShopGoodTypeNewSelectDialogNewBinding<>(target, finder, source);
    }
}
