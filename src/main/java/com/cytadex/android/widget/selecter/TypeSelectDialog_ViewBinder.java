/*
 * ButterKnife view binder for TypeSelectDialog. bind wraps the target, finder and source in a
 * TypeSelectDialogBinding and returns it as the Unbinder.
 */
package com.cytadex.android.widget.selecter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeSelectDialog_ViewBinder implements ViewBinder<TypeSelectDialog> {
    @Override
    public Unbinder bind(Finder finder, TypeSelectDialog target, Object source) {
        return new TypeSelectDialogBinding<>(target, finder, source);
    }
}
