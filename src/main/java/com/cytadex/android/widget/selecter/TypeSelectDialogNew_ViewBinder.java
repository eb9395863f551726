/*
 * ButterKnife view binder for TypeSelectDialogNew. bind wraps the target, finder and source in a
 * TypeSelectDialogNewBinding and returns it as the Unbinder.
 */
package com.cytadex.android.widget.selecter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeSelectDialogNew_ViewBinder implements ViewBinder<TypeSelectDialogNew> {
    @Override
    public Unbinder bind(Finder finder, TypeSelectDialogNew target, Object source) {
        return new TypeSelectDialogNewBinding<>(target, finder, source);
    }
}
