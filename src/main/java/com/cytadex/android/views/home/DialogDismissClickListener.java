/*
 * Click handler that dismisses the AlertDialog given at construction, whichever view it is
 * attached to.
 */
package com.cytadex.android.views.home;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    private final HomeFragment fragment;
    private final AlertDialog dialog;

    DialogDismissClickListener(HomeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
