/*
 * Butter Knife view binder: bind casts the target to ChooseStreetAct and returns a new
 * ChooseStreetActBinding built from that target, the finder and the source.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class ChooseStreetAct_ViewBinder implements butterknife.internal.ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object object, Object source) {
        return this.createUnbinder(finder, ((ChooseStreetAct)object), source);
    }

    public Unbinder createUnbinder(Finder finder, ChooseStreetAct target, Object source) {
        return new ChooseStreetActBinding<>(target, finder, source);
    }
}
