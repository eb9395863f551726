/*
 * Click handler that dismisses the dialog passed to its constructor, with no other effect on the
 * fragment.
 */
package com.cytadex.android.views.home.page;

import android.app.AlertDialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final MallHomePageFragment fragment;
    final AlertDialog dialog;

    DialogCloseListener(MallHomePageFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
