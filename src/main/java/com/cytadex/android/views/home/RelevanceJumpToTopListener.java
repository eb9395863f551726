/*
 * Forwards clicks on the relevance screen's back-to-top button to the activity's jumpToTop. Butter
 * Knife's debouncing base class drops rapid repeat clicks.
 */
package com.cytadex.android.views.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelevanceJumpToTopListener extends DebouncingOnClickListener {
    final RelevanceActivity activity;
    final RelevanceActivityBinder binder;

    RelevanceJumpToTopListener(RelevanceActivityBinder relevanceActivityBinder, RelevanceActivity relevanceActivity) {
        this.binder = relevanceActivityBinder;
        this.activity = relevanceActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.jumpToTop();
    }
}
