package com.cytadex.android.activitys.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterSalesListActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (AfterSalesListActivity) target, source);
    }

    /**
     * Binding goes through AfterSalesListActivity_ViewBinder2, whose Unbinder is returned to the
     * caller.
     */
    public Unbinder bindActivity(Finder finder, AfterSalesListActivity target, Object source) {
        return new AfterSalesListActivity_ViewBinder2<AfterSalesListActivity>(target, finder, source);
    }
}
