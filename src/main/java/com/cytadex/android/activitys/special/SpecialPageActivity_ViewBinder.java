/*
 * Binds a SpecialPageActivity by casting the target and returning a new
 * SpecialPageActivityUnbinder built from the target, finder and source; a target of any other type
 * throws ClassCastException at the cast.
 */
package com.cytadex.android.activitys.special;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialPageActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (SpecialPageActivity) target, source);
    }

    public Unbinder bindActivity(Finder finder, SpecialPageActivity target, Object source) {
        return new SpecialPageActivityUnbinder<>(target, finder, source);
    }
}
