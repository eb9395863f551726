/*
 * Butter Knife view binder for MainActivity that casts the target and returns a
 * MainActivityBinding as the Unbinder.
 */
package com.cytadex.android.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (MainActivity)target, source);
    }

    public Unbinder bindActivity(Finder finder, MainActivity target, Object view) {
        return new MainActivityBinding<>(target, finder, view);
    }
}
