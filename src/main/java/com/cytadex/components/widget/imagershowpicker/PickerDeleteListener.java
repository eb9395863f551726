/*
 * Delete-mark click handler: removes the image at the index captured when show built the cell.
 */
package com.cytadex.components.widget.imagershowpicker;

import android.view.View;

class PickerDeleteListener implements View.OnClickListener {
    final ImageShowPickerView view;
    final int position;

    PickerDeleteListener(ImageShowPickerView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        view.removeImage(position);
    }
}
