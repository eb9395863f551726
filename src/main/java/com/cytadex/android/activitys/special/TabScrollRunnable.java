/*
 * Wraps a call that adjusts the indicator padding of the activity's specialTabs, passing 15, so
 * the call can run later as a Runnable.
 */
package com.cytadex.android.activitys.special;

class TabScrollRunnable implements Runnable {
    final SpecialPageActivity activity;

    TabScrollRunnable(SpecialPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adjustTabIndicatorPadding(activity.specialTabs, 15);
    }
}
