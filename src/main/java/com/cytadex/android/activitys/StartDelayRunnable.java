/*
 * Deferred step that sends StartActivity on to its main screen through goToMain when run.
 */
package com.cytadex.android.activitys;

class StartDelayRunnable implements Runnable {

    final StartActivity activity;

    StartDelayRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goToMain();
    }

}
