/*
 * Cancel-button handler that dismisses the single-wheel dialog without calling its selection
 * listener.
 */
package com.cytadex.components.city;

import android.view.View;

class SingleCancelClickListener implements View.OnClickListener {

    final SingleWheelDialog dialog;

    SingleCancelClickListener(SingleWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
