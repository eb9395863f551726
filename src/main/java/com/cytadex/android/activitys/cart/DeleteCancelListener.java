/*
 * Handler for the cancel button of the delete prompt; its body is empty, so pressing the button
 * only closes the dialog.
 */
package com.cytadex.android.activitys.cart;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    DeleteCancelListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
