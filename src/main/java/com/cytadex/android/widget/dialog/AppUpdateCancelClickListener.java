/*
 * Debounced click handler for the update dialog's cancel button; each click that
 * DebouncingOnClickListener lets through reaches doClick and is forwarded, with its view, to
 * onBtnCancelClick.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppUpdateCancelClickListener extends DebouncingOnClickListener
{
    final AppUpdateDialogUnbinder binding;
    final AppUpdateDialog dialog;

    AppUpdateCancelClickListener(AppUpdateDialogUnbinder binding, AppUpdateDialog dialog)
    {
        this.binding = binding;
        this.dialog = dialog;
    }
    @Override
    public void doClick(View view)
    {
        dialog.onBtnCancelClick(view);
    }
}
