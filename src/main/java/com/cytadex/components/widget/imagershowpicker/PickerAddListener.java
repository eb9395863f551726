/*
 * Click handler for the add cell; passes the clicked view to ImageShowPickerView.onAddClick, which
 * tells the PickerListener.
 */
package com.cytadex.components.widget.imagershowpicker;

import android.view.View;

class PickerAddListener implements View.OnClickListener {
    final ImageShowPickerView view;

    PickerAddListener(ImageShowPickerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.onAddClick(v);
    }
}
