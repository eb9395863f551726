package com.cytadex.android.widget.views;

import android.view.View;

/**
 * Marks the frame selected while the input has focus, so its background selector shows the focus.
 */
class MultiEditFocusListener implements View.OnFocusChangeListener {
    final MultiEditInputView view;

    MultiEditFocusListener(MultiEditInputView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        view.container.setSelected(hasFocus);
    }
}
