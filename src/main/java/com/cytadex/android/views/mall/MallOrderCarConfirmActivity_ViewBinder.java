/*
 * Binds MallOrderCarConfirmActivity's views by passing the target, finder and source to
 * MallOrderCarConfirmActivityBinding, and returns that as the Unbinder.
 */
package com.cytadex.android.views.mall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderCarConfirmActivity_ViewBinder implements ViewBinder<MallOrderCarConfirmActivity> {
    @Override
    public Unbinder bind(Finder finder, MallOrderCarConfirmActivity target, Object source) {
        return new MallOrderCarConfirmActivityBinding<>(target, finder, source);
    }
}
