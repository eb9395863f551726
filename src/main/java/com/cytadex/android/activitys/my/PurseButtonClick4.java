/*
 * Debounced listener that hands each accepted click's view to XMyPurseActivity.onBtnClick; rapid
 * repeats are ignored, and the XMyPurseBinding reference is only stored.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurseButtonClick4 extends DebouncingOnClickListener {
    final XMyPurseBinding owner;
    final XMyPurseActivity activity;

    PurseButtonClick4(XMyPurseBinding owner, XMyPurseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnClick(view);
    }
}
