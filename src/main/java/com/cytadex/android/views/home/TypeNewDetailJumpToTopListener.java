/*
 * Sends clicks on the shop-type screen's back-to-top button to the activity's jumpToTop. Butter
 * Knife's debouncing base class makes rapid repeat clicks count as one.
 */
package com.cytadex.android.views.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeNewDetailJumpToTopListener extends DebouncingOnClickListener {
    final TypeNewDetailActivity activity;
    final TypeNewDetailActivityBinder binder;

    TypeNewDetailJumpToTopListener(TypeNewDetailActivityBinder typeNewDetailActivityBinder, TypeNewDetailActivity typeNewDetailActivity) {
        this.binder = typeNewDetailActivityBinder;
        this.activity = typeNewDetailActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.jumpToTop();
    }
}
