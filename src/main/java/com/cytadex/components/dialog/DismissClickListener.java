/*
 * Closes the dialog held by a BaseDialog2 builder; it serves as the default negative-button
 * action.
 */
package com.cytadex.components.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final BaseDialog2.Builder builder;

    DismissClickListener(BaseDialog2.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dialog.dismiss();
    }
}
