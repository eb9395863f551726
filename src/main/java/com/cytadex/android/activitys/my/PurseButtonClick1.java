/*
 * Debounced click listener that forwards the clicked view to XMyPurseActivity.onBtnClick; rapid
 * repeat clicks are dropped, and the XMyPurseBinding owner is only stored.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurseButtonClick1 extends DebouncingOnClickListener {
    final XMyPurseBinding owner;
    final XMyPurseActivity activity;

    PurseButtonClick1(XMyPurseBinding owner, XMyPurseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnClick(view);
    }
}
