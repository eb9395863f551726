/*
 * Provides ButterKnife's view binder for ShopGoodTypeSelectDialog. bind delegates to
 * createBinding.
 */
package com.cytadex.android.widget.selecter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopGoodTypeSelectDialog_ViewBinder implements ViewBinder<ShopGoodTypeSelectDialog> {

    @Override
    public Unbinder bind(Finder finder, ShopGoodTypeSelectDialog target, Object source) {
        return createBinding(finder, target, source);
    }

    /**
     * Builds the binding object for the dialog; its Unbinder releases the bound views and
     * listeners.
     */
    public Unbinder createBinding(Finder finder, ShopGoodTypeSelectDialog target, Object source) {
        return new ShopGoodTypeSelectDialogBinding<>(target, finder, source);
    }
}
