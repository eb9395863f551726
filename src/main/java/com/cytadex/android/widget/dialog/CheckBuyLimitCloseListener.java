/*
 * Click listener that dismisses the buy-limit dialog; initViews attaches it to the dialog's outer
 * layout.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

class CheckBuyLimitCloseListener implements View.OnClickListener {

    final CheckBuyLimitDialog dialog;

    CheckBuyLimitCloseListener(CheckBuyLimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
