/*
 * Runnable that toggles the soft keyboard for the activity held by its owning InputToggleThread.
 */
package com.cytadex.android.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class InputToggleRunnable implements Runnable {
    final InputToggleThread owner;

    InputToggleRunnable(InputToggleThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) owner.activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS keeps the hide half of the toggle from closing a keyboard that was shown
        // explicitly.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
