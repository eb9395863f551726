/*
 * Debounced click handler that passes the clicked view to the settings activity's onBtnClick, so
 * one method serves every button this handler is attached to.
 */
package com.cytadex.android.activitys.my.myset;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsBtnClickHandler extends DebouncingOnClickListener {
    final SettingsBinding binding;
    final SettingsActivity activity;

    SettingsBtnClickHandler(SettingsBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnClick(view);
    }
}
