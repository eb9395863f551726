/*
 * ButterKnife view binder for AfterSalesListActivity: bind casts the generic target and delegates
 * to bindActivity.
 */
package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterSalesListActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The target must be an AfterSalesListActivity, or the cast throws ClassCastException.
        return bindActivity(finder, (AfterSalesListActivity) target, source);
    }

    /**
     * Binding goes through AfterSalesListActivityBinder, whose Unbinder is returned to the
     * caller.
     */
    public Unbinder bindActivity(Finder finder, AfterSalesListActivity target, Object source) {
        return new AfterSalesListActivityBinder<AfterSalesListActivity>(target, finder, source);
    }
}
