/*
 * Debounced click handler for the update dialog's confirm button; each click that
 * DebouncingOnClickListener lets through reaches doClick and is forwarded, with its view, to
 * onBtnUpdateClick.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppUpdateConfirmClickListener extends DebouncingOnClickListener
{
    final AppUpdateDialogUnbinder binding;
    final AppUpdateDialog dialog;

    AppUpdateConfirmClickListener(AppUpdateDialogUnbinder binding, AppUpdateDialog dialog)
    {
        this.binding = binding;
        this.dialog = dialog;
    }
    @Override
    public void doClick(View view)
    {
        dialog.onBtnUpdateClick(view);
    }
}
