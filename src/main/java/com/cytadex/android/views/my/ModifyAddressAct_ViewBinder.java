/*
 * Creates the generated ModifyAddressActBinding when Butter Knife binds this activity, passing on
 * the finder and source it received.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyAddressAct_ViewBinder implements ViewBinder<ModifyAddressAct> {
    @Override
    public Unbinder bind(Finder finder, ModifyAddressAct modifyAddressAct, Object source) {
        return new ModifyAddressActBinding<>(modifyAddressAct, finder, source);
    }
}
