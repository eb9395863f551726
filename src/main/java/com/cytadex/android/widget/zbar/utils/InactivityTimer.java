/*
 * Posts itself to a main-thread Handler and finishes the activity when it runs. onActivity and
 * onResume restart the countdown, while onPause and shutdown cancel it.
 */
package com.cytadex.android.widget.zbar.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanner after five minutes without a read, so the camera is not left on.
 */
public class InactivityTimer implements Runnable {
    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public synchronized void onActivity() {
        // Removing first leaves at most one pending finish, so each call restarts the full delay.
        handler.removeCallbacks(this);
        handler.postDelayed(this, INACTIVITY_DELAY_MS);
    }

    public synchronized void onPause() {
        handler.removeCallbacks(this);
    }

    public synchronized void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        activity.finish();
    }
}
