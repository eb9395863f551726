/*
 * A ButterKnife ViewBinder for SelectorTextButton. bind casts the target and delegates to
 * createBinder, which returns a SelectorTextButtonBinding as the Unbinder.
 */
package com.cytadex.android.widget.selecter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectorTextButton_ViewBinder implements ViewBinder {
    public SelectorTextButton_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // A target of any other class makes this cast throw ClassCastException.
        return this.createBinder(finder, (SelectorTextButton) target, source);
    }

    public Unbinder createBinder(Finder finder, SelectorTextButton target, Object source) {
        return new SelectorTextButtonBinding<>(target, finder, source);
    }
}
