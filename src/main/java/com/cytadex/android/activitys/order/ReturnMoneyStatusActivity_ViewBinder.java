/*
 * ButterKnife view binder for ReturnMoneyStatusActivity: each bind call passes target, finder and
 * source to a new ReturnMoneyStatusActivityBinding, which it returns as the Unbinder.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnMoneyStatusActivity_ViewBinder implements ViewBinder<ReturnMoneyStatusActivity> {
    @Override
    public Unbinder bind(Finder finder, ReturnMoneyStatusActivity target, Object source) {
        return new ReturnMoneyStatusActivityBinding<>(target, finder, source);
    }
}
