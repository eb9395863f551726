/*
 * Click handler that closes the owning city picker dialog without reporting any selection.
 */
package com.cytadex.components.city;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final CityPickerDialog dialog;

    CancelClickListener(CityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
