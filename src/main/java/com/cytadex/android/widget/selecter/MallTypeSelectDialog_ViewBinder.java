/*
 * A ButterKnife ViewBinder for MallTypeSelectDialog. bind casts the target and delegates to
 * createBinder, which returns a MallTypeSelectDialogBinding; that binding is the Unbinder that
 * undoes the binding.
 */
package com.cytadex.android.widget.selecter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallTypeSelectDialog_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // A target of any other class makes this cast throw ClassCastException.
        return this.createBinder(finder, (MallTypeSelectDialog) target, source);
    }

    public Unbinder createBinder(Finder finder, MallTypeSelectDialog target, Object source) {
        return new MallTypeSelectDialogBinding<>(target, finder, source);
    }
}
