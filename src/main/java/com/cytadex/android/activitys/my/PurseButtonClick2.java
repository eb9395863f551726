/*
 * Debounced listener that passes the clicked view to XMyPurseActivity.onBtnClick, ignoring clicks
 * in quick succession; the stored XMyPurseBinding owner is never used here.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurseButtonClick2 extends DebouncingOnClickListener {
    final XMyPurseBinding owner;
    final XMyPurseActivity activity;

    PurseButtonClick2(XMyPurseBinding owner, XMyPurseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnClick(view);
    }
}
