/*
 * Gives ButterKnife a typed entry point for UpdatePayPasswordAct: bind casts the untyped target
 * and hands it to bindActivity, which returns a new UpdatePayPasswordActBinding as the Unbinder.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdatePayPasswordAct_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (UpdatePayPasswordAct) target, source);
    }

    public Unbinder bindActivity(Finder finder, UpdatePayPasswordAct target, Object source) {
        return new UpdatePayPasswordActBinding<>(target, finder, source);
    }
}
