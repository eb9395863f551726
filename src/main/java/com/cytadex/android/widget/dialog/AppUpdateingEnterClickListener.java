/*
 * Debounced listener that the updating dialog's binding puts on its text view; each click it lets
 * through calls the dialog's no-argument onClick and ignores the clicked view.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppUpdateingEnterClickListener extends DebouncingOnClickListener
{
    final AppUpdateingDialogBinding binding;
    final AppUpdateingDialog dialog;

    AppUpdateingEnterClickListener(AppUpdateingDialogBinding binding, AppUpdateingDialog dialog)
    {
        this.binding = binding;
        this.dialog = dialog;
    }
    @Override
    public void doClick(View view)
    {
        dialog.onClick();
    }
}
