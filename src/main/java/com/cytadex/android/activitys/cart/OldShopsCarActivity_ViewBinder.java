/*
 * Builds the ButterKnife Unbinder for OldShopsCarActivity by returning a new OldShopsCarBinder
 * made from the target, finder and source.
 */
package com.cytadex.android.activitys.cart;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class OldShopsCarActivity_ViewBinder implements butterknife.internal.ViewBinder<OldShopsCarActivity> {
    @Override
    public Unbinder bind(Finder finder, OldShopsCarActivity target, Object source) {
        return new OldShopsCarBinder<>(target, finder, source);
    }

}
