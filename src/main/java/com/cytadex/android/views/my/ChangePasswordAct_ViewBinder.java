/*
 * Butter Knife view binder: bind casts the target to ChangePasswordAct and returns a new
 * ChangePasswordActBinding built from that target, the finder and the source.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class ChangePasswordAct_ViewBinder implements butterknife.internal.ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object object, Object source) {
        return this.createUnbinder(finder, ((ChangePasswordAct)object), source);
    }

    public Unbinder createUnbinder(Finder finder, ChangePasswordAct target, Object source) {
        return new ChangePasswordActBinding<>(target, finder, source);
    }
}
