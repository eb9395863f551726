/*
 * ButterKnife view binder for SettingsActivity: bind delegates to createUnbinder, which returns a
 * new SettingsBinding built from target, finder and source.
 */
package com.cytadex.android.activitys.my.myset;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingsActivity_ViewBinder implements ViewBinder<SettingsActivity> {
    @Override
    public Unbinder bind(Finder finder, SettingsActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, SettingsActivity target, Object source) {
        return new SettingsBinding<>(target, finder, source);
    }
}
