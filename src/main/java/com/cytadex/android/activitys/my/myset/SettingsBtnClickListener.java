/*
 * Debounced listener for settings buttons. Each accepted click hands the view to the activity's
 * onBtnClick, and a repeat click before the debounce resets is dropped.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsBtnClickListener extends DebouncingOnClickListener {
    final SettingsBinding binding;
    final SettingsActivity activity;

    SettingsBtnClickListener(SettingsBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnClick(view);
    }
}
