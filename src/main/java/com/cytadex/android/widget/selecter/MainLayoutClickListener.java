/*
 * Routes clicks on the dialog's main layout to onMainLayoutClick through ButterKnife's debouncing
 * base class, which calls doClick in place of onClick. The binding reference is kept but unused
 * here.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainLayoutClickListener extends DebouncingOnClickListener {
    final ShopGoodTypeNewSelectDialogNewBinding binder;
    final ShopGoodTypeNewSelectDialogNew dialog;

    MainLayoutClickListener(ShopGoodTypeNewSelectDialogNewBinding binder, ShopGoodTypeNewSelectDialogNew dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onMainLayoutClick();
    }
}
