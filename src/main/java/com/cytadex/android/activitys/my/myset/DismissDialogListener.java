/*
 * Closes the update dialog held by the AppUpdateSubscriber's activity: it dismisses the dialog
 * first, then clears the field so no stale reference remains.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final AppUpdateSubscriber holder;

    DismissDialogListener(com.cytadex.android.activitys.my.myset.AppUpdateSubscriber holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.activity.updateDialog.dismiss();
        holder.activity.updateDialog = null;
    }
}
