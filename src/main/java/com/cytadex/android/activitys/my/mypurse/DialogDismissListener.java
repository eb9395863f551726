/*
 * Closes the given AlertDialog when the view it is attached to is clicked; MyCouponActivity
 * attaches it to the close button of its rule dialog.
 */
package com.cytadex.android.activitys.my.mypurse;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MyCouponActivity activity;
    final AlertDialog dialog;

    DialogDismissListener(MyCouponActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
