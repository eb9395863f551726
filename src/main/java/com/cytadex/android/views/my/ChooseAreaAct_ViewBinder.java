/*
 * Butter Knife view binder: bind casts the target to ChooseAreaAct and returns a new
 * ChooseAreaActBinding built from that target, the finder and the source.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class ChooseAreaAct_ViewBinder implements butterknife.internal.ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object object, Object source) {
        return this.createUnbinder(finder, ((ChooseAreaAct)object), source);
    }

    public Unbinder createUnbinder(Finder finder, ChooseAreaAct target, Object source) {
        return new ChooseAreaActBinding<>(target, finder, source);
    }
}
