/*
 * Neutral-button handler for the delete confirmation dialog built by DeleteClickListener2; it does
 * nothing, so pressing it only lets the dialog close.
 */
package com.cytadex.android.activitys.cart;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener2 parent;

    CancelDeleteListener(DeleteClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
