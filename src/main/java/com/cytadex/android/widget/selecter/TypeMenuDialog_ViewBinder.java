/*
 * ButterKnife view binder for TypeMenuDialog. bind wraps the target, finder and source in a
 * TypeMenuDialogBinding and returns it as the Unbinder.
 */
package com.cytadex.android.widget.selecter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeMenuDialog_ViewBinder implements ViewBinder<TypeMenuDialog> {
    @Override
    public Unbinder bind(Finder finder, TypeMenuDialog target, Object source) {
        return new TypeMenuDialogBinding<>(target, finder, source);
    }
}
