/*
 * Only afterTextChanged acts: once the new text is in place, it calls the owning
 * MultiEditInputView's updateCount. The two earlier callbacks are left empty.
 */
package com.cytadex.android.widget.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Refreshes the remaining-count label after every edit.
 */
class MultiEditInputTextWatcher implements TextWatcher {
    final MultiEditInputView view;

    MultiEditInputTextWatcher(MultiEditInputView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.updateCount();
    }
}
