/*
 * Debounced click handler that ShopCarNumDialogBinder attaches to the dialog's right button; each
 * accepted tap calls the dialog's OnConfirmClick.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickAction extends DebouncingOnClickListener {
    final ShopCarNumDialogBinder binder;
    final ShopCarNumDialog dialog;

    ConfirmClickAction(ShopCarNumDialogBinder binder, ShopCarNumDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        this.dialog.OnConfirmClick();
    }
}
