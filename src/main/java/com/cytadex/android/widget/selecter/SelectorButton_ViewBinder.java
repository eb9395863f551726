/*
 * A ButterKnife ViewBinder for SelectorButton. bind casts the target and delegates to
 * createBinder, which returns a SelectorButtonBinding as the Unbinder.
 */
package com.cytadex.android.widget.selecter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectorButton_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // A target of any other class makes this cast throw ClassCastException.
        return this.createBinder(finder, (SelectorButton) target, source);
    }

    public Unbinder createBinder(Finder finder, SelectorButton target, Object source) {
        return new SelectorButtonBinding<>(target, finder, source);
    }
}
