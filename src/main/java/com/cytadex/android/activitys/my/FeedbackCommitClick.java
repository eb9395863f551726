/*
 * Debounced click listener that forwards a tap on the commit button to FeedbackAct.onBtnCommit;
 * ButterKnife's base class drops clicks that arrive in quick succession.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackCommitClick extends DebouncingOnClickListener {

    final FeedbackActBinding owner;
    final FeedbackAct activity;

    FeedbackCommitClick(FeedbackActBinding owner, FeedbackAct activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnCommit();
    }
}
