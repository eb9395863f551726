/*
 * Debounced click listener on the image-code view that forwards each accepted click to the
 * dialog's onRegetImageCodeClick, so rapid repeated taps do not trigger it twice.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegetImageCodeClickListener extends DebouncingOnClickListener {
    final GetImageCodeDialogBinding binding;
    final GetImageCodeDialog dialog;

    RegetImageCodeClickListener(GetImageCodeDialogBinding binding, GetImageCodeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onRegetImageCodeClick();
    }
}
