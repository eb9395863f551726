package com.cytadex.android.common;

import android.app.Activity;

/**
 * Waits a moment for the window to take focus, then toggles the soft keyboard on the UI thread.
 */
class InputToggleThread extends Thread {
    final Activity activity;

    InputToggleThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            return;
        }
        activity.runOnUiThread(new InputToggleRunnable(this));
    }
}
