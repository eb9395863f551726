/*
 * A ButterKnife ViewBinder for SelectorMenu. bind casts the target and delegates to createBinder,
 * which returns a SelectorMenuBinding as the Unbinder.
 */
package com.cytadex.android.widget.selecter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectorMenu_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // A target of any other class makes this cast throw ClassCastException.
        return this.createBinder(finder, (SelectorMenu) target, source);
    }

    public Unbinder createBinder(Finder finder, SelectorMenu target, Object source) {
        return new SelectorMenuBinding<>(target, finder, source);
    }
}
