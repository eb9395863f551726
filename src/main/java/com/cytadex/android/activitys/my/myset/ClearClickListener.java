/*
 * Handles taps on the clear row of the settings screen; the butterknife base class debounces
 * repeat taps, and doClick calls SettingsActivity.onBtnClearClick without passing the view.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearClickListener extends DebouncingOnClickListener {
    final SettingsBinding binder;
    final SettingsActivity activity;

    ClearClickListener(SettingsBinding binder, SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnClearClick();
    }
}
