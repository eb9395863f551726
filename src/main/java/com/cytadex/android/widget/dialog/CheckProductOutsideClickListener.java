/*
 * Debounced listener on the check-product dialog's container; each click it lets through calls the
 * dialog's onOutMainLayout and ignores the view. The binding installs it and removes it in unbind.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckProductOutsideClickListener extends DebouncingOnClickListener
{
    final CheckProductAreaDialogBinding binding;
    final CheckProductAreaDialog dialog;

    CheckProductOutsideClickListener(CheckProductAreaDialogBinding binding, CheckProductAreaDialog dialog)
    {
        this.binding = binding;
        this.dialog = dialog;
    }
    @Override
    public void doClick(View view)
    {
        dialog.onOutMainLayout();
    }
}
